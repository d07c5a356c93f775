/*
 * Wraps a single event id, the only value it holds.
 */
package com.prinotro.sdk.model.request

data class PlannerAttributes(
    val eventId: String
)

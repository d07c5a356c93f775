/*
 * A request that carries only the numeric id of the targeted event.
 */
package com.prinotro.sdk.v2.models.request

data class CheckinThreshold(
    val eventId: Int
)

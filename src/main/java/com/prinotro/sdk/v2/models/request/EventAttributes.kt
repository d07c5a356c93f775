/*
 * Request naming the event whose attributes are read by id.
 */
package com.prinotro.sdk.v2.models.request

data class EventAttributes(
    val eventId: Int
)

/*
 * Request for an event's tickets, optionally narrowed to one session.
 */
package com.prinotro.sdk.v2.models.request

data class EventTickets(
    val eventId: Int,
    val sessionId: Int? = null
)

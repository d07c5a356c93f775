/*
 * CheckinService sends eventId in the path, token as a query parameter and tickets as the body.
 */
package com.prinotro.sdk.model.request

data class CheckinRequest(
    val eventId: String,
    val token: String,
    val tickets: List<CheckinTicket>
)

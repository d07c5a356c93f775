/*
 * Event, document and a list of item id and amount pairs.
 */
package com.prinotro.sdk.model.request

data class ValidateTicketsRequest(
    val eventId: String,
    val document: String,
    val tickets: List<Ticket>
) {

    data class Ticket(
        val itemId: String,
        val amount: Int
    )
}

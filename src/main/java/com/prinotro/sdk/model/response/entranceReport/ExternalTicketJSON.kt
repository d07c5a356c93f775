/*
 * External ticket: id, sold count and filtered check-in count.
 */
package com.prinotro.sdk.model.response.entranceReport

data class ExternalTicketJSON(
    val id: Int?,
    val ticketsSold: CountJSON?,
    val checkeds: FilteredJSON<CountJSON>?
)

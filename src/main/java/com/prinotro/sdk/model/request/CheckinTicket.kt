package com.prinotro.sdk.model.request

/**
 * ticketStatus is "1" to check in and "0" to check out; ticketTimestamp is epoch milliseconds.
 */
data class CheckinTicket(
    val id: String,
    val ticketCode: String,
    val ticketStatus: String,
    val ticketTimestamp: String,
    val sessionId: String
)

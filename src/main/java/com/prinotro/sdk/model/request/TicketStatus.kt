/*
 * Holds a ticket code, session id and user token, all required.
 */
package com.prinotro.sdk.model.request

data class TicketStatus(
    val code: String,
    val sessionId: String,
    val userToken: String
)

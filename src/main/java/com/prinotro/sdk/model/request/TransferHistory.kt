/*
 * Pairs a ticket id with a user token; both are required.
 */
package com.prinotro.sdk.model.request

data class TransferHistory(
    val ticketId: String,
    val userToken: String
)

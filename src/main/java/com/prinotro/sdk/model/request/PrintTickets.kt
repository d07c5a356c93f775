/*
 * Pairs a user token with a transaction id; both are required.
 */
package com.prinotro.sdk.model.request

data class PrintTickets(
    val userToken: String,
    val transactionId: String
)

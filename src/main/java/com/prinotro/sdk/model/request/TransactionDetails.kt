/*
 * Pairs a transaction id with a user token; both are required.
 */
package com.prinotro.sdk.model.request

data class TransactionDetails(
    val transactionId: String,
    val userToken: String
)

/*
 * Holds a transaction id, token and reason, all required Strings.
 */
package com.prinotro.sdk.model.request

data class RefundTransaction(
    val transactionId: String,
    val token: String,
    val reason: String
)

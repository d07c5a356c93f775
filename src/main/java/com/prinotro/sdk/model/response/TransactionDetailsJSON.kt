/*
 * Transaction details: an optional basket and a status text.
 */
package com.prinotro.sdk.model.response

data class TransactionDetailsJSON(
    val basket: TransactionBasketJSON?,
    val status: String?
)

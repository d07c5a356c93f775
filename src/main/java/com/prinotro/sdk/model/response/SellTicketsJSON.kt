/*
 * Sale answer holding the new transaction id inside transactionStatus.
 */
package com.prinotro.sdk.model.response

data class SellTicketsJSON(
    val transactionStatus: TransactionStatusJSON
) {

    data class TransactionStatusJSON(
        val transactionId: String
    )
}

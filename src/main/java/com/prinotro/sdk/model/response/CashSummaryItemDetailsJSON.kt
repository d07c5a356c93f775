/*
 * Totals for one payment detail, with counts as Int and money as Double.
 */
package com.prinotro.sdk.model.response

data class CashSummaryItemDetailsJSON(
    val paymentDetails: String,
    val quantityTransactions: Int,
    val quantitySold: Int,
    val totalTicketPrice: Double,
    val totalTax: Double,
    val subtotal: Double
)

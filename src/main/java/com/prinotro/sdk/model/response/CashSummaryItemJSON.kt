/*
 * Totals for one payment option, optionally broken down into CashSummaryItemDetailsJSON rows with
 * matching fields.
 */
package com.prinotro.sdk.model.response

data class CashSummaryItemJSON(
    val paymentOption: String,
    val quantityTransactions: Int,
    val quantitySold: Int,
    val totalTicketPrice: Double,
    val totalTax: Double,
    val subtotal: Double,
    val details: List<CashSummaryItemDetailsJSON>?
)

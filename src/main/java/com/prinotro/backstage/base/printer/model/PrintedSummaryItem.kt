/*
 * Holds one payment option's printed summary totals: transaction and sold counts, price, tax,
 * subtotal and detail rows.
 */
package com.prinotro.backstage.base.printer.model

data class PrintedSummaryItem(
        val paymentOption: String,
        val transactions: Int,
        val sold: Int,
        val ticketPrice: Double,
        val tax: Double,
        val subtotal: Double,
        val details: List<PrintedSummaryDetails>
)

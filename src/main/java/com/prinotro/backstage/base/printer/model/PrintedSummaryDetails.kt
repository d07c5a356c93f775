/*
 * Holds counts and money amounts for one payment detail; the amounts are Doubles.
 */
package com.prinotro.backstage.base.printer.model

data class PrintedSummaryDetails(
    val paymentDetails: String,
    val transactions: Int,
    val sold: Int,
    val ticketPrice: Double,
    val tax: Double,
    val subtotal: Double
)

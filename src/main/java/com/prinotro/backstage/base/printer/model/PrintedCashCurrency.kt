/*
 * Pairs a currency label with its processed, refund and net summary.
 */
package com.prinotro.backstage.base.printer.model

data class PrintedCashCurrency(
    val currency: String,
    val summary: PrintedSummary
)

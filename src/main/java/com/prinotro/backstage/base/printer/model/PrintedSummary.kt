/*
 * Holds summary rows, kept as separate processed, refund and net item lists.
 */
package com.prinotro.backstage.base.printer.model

data class PrintedSummary(
    val processed: List<PrintedSummaryItem>,
    val refunds: List<PrintedSummaryItem>,
    val net: List<PrintedSummaryItem>
)

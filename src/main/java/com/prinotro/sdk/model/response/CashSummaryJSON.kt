/*
 * Three lists of payment totals: processed, refunds and net.
 */
package com.prinotro.sdk.model.response

data class CashSummaryJSON(
    val processed: List<CashSummaryItemJSON>,
    val refunds: List<CashSummaryItemJSON>,
    val net: List<CashSummaryItemJSON>
)

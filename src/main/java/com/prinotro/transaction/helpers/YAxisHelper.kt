/*
 * Builds the chart's y values for one transaction status, with one value per x-axis day in the
 * same order, read from per-day summary reports. A day gets 0 when it has no summary, when its
 * count is null, or when the status has no branch. Declined adds error counts, and pending adds
 * waiting counts.
 */
package com.prinotro.transaction.helpers

import com.prinotro.backstage.base.helpers.contains
import com.prinotro.transaction.model.data.SummaryReport

internal fun generateYAxisForStatus(xAxis: List<String>, status: TransactionStatus,
                                    summary: List<SummaryReport>): List<Int> {
    val yAxis = mutableListOf<Int>()
    yAxis.clear()
    // When several summaries share a date, the first one in the list is used.
    xAxis.forEachIndexed { index, day ->
        yAxis.add(index, 0)
        if (summary.contains { it.date == day }) {
            // Declined also counts errors and pending also counts waiting transactions
            yAxis[index] = when (status) {
                TransactionStatus.APPROVED -> summary.first { it.date == day }.approved
                // A day with declined 3 and error 2 gives 5, but a null declined gives 0 even if
                // errors exist.
                TransactionStatus.DECLINED -> summary.first { it.date == day }.declined?.let { declined ->
                    declined + (summary.first { it.date == day }.error ?: 0)
                }
                TransactionStatus.CANCELLED -> summary.first { it.date == day }.cancelled
                TransactionStatus.REFUND -> summary.first { it.date == day }.refunded
                TransactionStatus.PENDING -> summary.first { it.date == day }.pending?.let { pending ->
                        pending + (summary.first { it.date == day }.waiting ?: 0)
                    }
                TransactionStatus.LIMIT_EXCEEDED -> summary.first { it.date == day }.limitExceeded
                else -> 0
            } ?: 0
        }
    }
    return yAxis
}

/*
 * Builds chart values aligned with xAxis: one entry per date, or 0 when no summary matches that
 * date.
 */
package com.prinotro.report.helpers

import com.prinotro.report.model.data.VisitsSummary

fun generateYAxisForVisits(xAxis: List<String>, summary: List<VisitsSummary>): MutableList<Int> {
    val mYAxis: MutableList<Int> = mutableListOf()
    mYAxis.clear()
    xAxis.forEachIndexed { index, date ->
        mYAxis.add(index, 0)
        // The first summary with an equal date wins, and null visits count as 0. For example,
        // xAxis [a, b] with summary [(b, 5)] gives [0, 5].
        summary.find { it.date == date }?.let {
            mYAxis[index] = it.visits ?: 0
        }
    }

    return mYAxis
}

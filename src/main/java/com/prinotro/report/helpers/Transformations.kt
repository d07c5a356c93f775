/*
 * Converts raw report values and responses into the models that the report screens use.
 */
package com.prinotro.report.helpers

import com.prinotro.report.model.data.ReportVisits
import com.prinotro.report.model.data.VisitsSummary
import com.prinotro.sdk.model.response.VisitsSummaryByDayJSON

/**
 * Returns one ReportVisits for each VisitsReport constant in declaration order, so TOTAL_VISITS
 * gets totalVisits and BUYERS gets buyers. Null values are kept as they are.
 */
fun visitsReportModel(totalVisits: Int?, buyers: Int?): List<ReportVisits> {
    return VisitsReport.values().map {
        val value = when (it) {
            VisitsReport.TOTAL_VISITS -> totalVisits
            VisitsReport.BUYERS -> buyers
        }
        ReportVisits(it, value)
    }
}

fun VisitsSummaryByDayJSON.toModel(): List<VisitsSummary> {
    // A null items list yields an empty list.
    return items?.map { VisitsSummary(it.date, it.visits) } ?: listOf()
}

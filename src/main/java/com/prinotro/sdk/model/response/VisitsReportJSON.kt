/*
 * Visits report: an optional total and an optional per-day breakdown.
 */
package com.prinotro.sdk.model.response

data class VisitsReportJSON(
    val total: Int?,
    val summaryByDay: VisitsSummaryByDayJSON?
)

package com.prinotro.report.model.data

/**
 * Holds one day's visit count, keyed by date text. generateYAxisForVisits matches these dates by
 * equality.
 */
data class VisitsSummary (
        var date: String? = "",
        var visits: Int? = 0
)

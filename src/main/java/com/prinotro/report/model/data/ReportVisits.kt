package com.prinotro.report.model.data

import com.prinotro.report.helpers.VisitsReport

/**
 * Pairs one VisitsReport row with its nullable value, which defaults to 0.
 */
data class ReportVisits (
        var item: VisitsReport,
        var value: Int? = 0
)

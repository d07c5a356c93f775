package com.prinotro.report.helpers

import androidx.annotation.StringRes
import com.prinotro.report.R

/**
 * Each constant holds the string resource for its label, and the declaration order sets the list
 * order.
 */
enum class VisitsReport(@StringRes val string: Int) {
    TOTAL_VISITS(R.string.total_visits),
    BUYERS(R.string.buyers)
}

/*
 * Lists the selectable report periods, each tied to its string resource label.
 */
package com.prinotro.transaction.helpers

import com.prinotro.transaction.R

enum class PeriodReport(val string: Int) {
    TODAY(R.string.today),
    DAYS_7(R.string.days_7),
    DAYS_15(R.string.days_15),
    DAYS_30(R.string.days_30),
}

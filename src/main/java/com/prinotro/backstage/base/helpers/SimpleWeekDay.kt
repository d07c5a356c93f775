/*
 * Relative-day labels backed by string resources. NONE carries a null resource, so callers must
 * handle null before resolving text.
 */
package com.prinotro.backstage.base.helpers

import androidx.annotation.StringRes
import com.prinotro.backstage.base.R

enum class SimpleWeekDay(
    @StringRes
    val resource: Int?
) {
    YESTERDAY(R.string.yesterday),
    TODAY(R.string.today),
    NONE(null)
}

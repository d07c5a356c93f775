package com.prinotro.entrance.ui.report

import com.prinotro.backstage.base.helpers.FormatDate

/**
 * Top-level constant, so any file in this package can read it without an activity instance.
 */
val DEFAULT_DATE = FormatDate.SMALL_DEFAULT

package com.prinotro.transaction.model.data

import com.prinotro.transaction.helpers.ReportItem

/**
 * Not Parcelable, and value may be null or empty.
 */
data class Report(
    var item: ReportItem,
    var value: String? = ""
)

package com.prinotro.sdk.model.response

/**
 * date is yyyy-MM-dd.
 */
data class TimelineDayJSON(
    val totalQuantitySold: String?,
    val totalSales: String?,
    val date: String?
)

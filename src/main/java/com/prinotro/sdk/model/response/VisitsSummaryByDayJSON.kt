/*
 * Per-day visits: an optional list of date and count items.
 */
package com.prinotro.sdk.model.response

data class VisitsSummaryByDayJSON(
    val items: List<ItemJSON>?
) {

    data class ItemJSON(
        val date: String?,
        val visits: Int?
    )
}

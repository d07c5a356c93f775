/*
 * Cash closing answer; groups and summary are non-null, and each group wrapper's group is
 * nullable.
 */
package com.prinotro.sdk.model.response

data class CashClosingJSON(
    val groups: List<GroupItemJSON>,
    val summary: CashSummaryJSON,
    val events: List<CashEventJSON>?
) {

    data class GroupItemJSON(
        val group: CashGroupJSON?
    )
}

/*
 * One event of a cash closing, with its own CashSummaryJSON.
 */
package com.prinotro.sdk.model.response

data class CashEventJSON(
    val id: String,
    val title: String,
    val acceptedCurrencies: String?,
    val summary: CashSummaryJSON
)

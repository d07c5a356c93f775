package com.prinotro.sdk.model.response

/**
 * Counts come as numeric text.
 */
data class TransactionReportJSON(
    val totalTransactions: String?,
    val totalCustomers: String?,
    val approvedTransactions: String?,
    val declinedTransactions: String?,
    val refundedTransactions: String?,
    val totalApprovedCustomers: String?,
    val summaryByDay: List<SummaryByDayJSON>?
)

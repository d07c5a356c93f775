package com.prinotro.sdk.model.response

/**
 * Counts come as numeric text.
 */
data class SummaryByDayJSON(
    val date: String?,
    val approvedTransactions: String?,
    val declinedTransactions: String?,
    val cancelledTransactions: String?,
    val refundedTransactions: String?,
    val errorTransactions: String?,
    val pendingTransactions: String?,
    val waitingTransactions: String?,
    val limitExceededTransactions: String?
)

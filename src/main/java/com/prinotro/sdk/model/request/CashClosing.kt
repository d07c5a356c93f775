package com.prinotro.sdk.model.request

/**
 * One cash-closing query; searchDate and endDate are yyyy-MM-dd.
 */
data class CashClosing(
    val userId: String,
    val searchDate: String,
    val endDate: String,
    val token: String
)

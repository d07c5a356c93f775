/*
 * Holds one date string and eight nullable integer counts keyed by outcome, each count defaulting
 * to zero.
 */
package com.prinotro.transaction.model.data

data class SummaryReport(
    var date: String? = "",
    var approved: Int? = 0,
    var declined: Int? = 0,
    var cancelled: Int? = 0,
    var refunded: Int? = 0,
    var error: Int? = 0,
    var pending: Int? = 0,
    var waiting: Int? = 0,
    var limitExceeded: Int? = 0
)

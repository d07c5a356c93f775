/*
 * One transfer history entry: user, formatted time and buyer flag.
 */
package com.prinotro.history.model.data

data class Transfer(
    var user: TransferHistoryUser? = TransferHistoryUser(),
    var transferredAt: String? = "",
    var isBuyer: Boolean = false
)

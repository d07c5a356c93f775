/*
 * Pairs a transaction status with its ticket list, which may be null or empty.
 */
package com.prinotro.transaction.model.data

import com.prinotro.transaction.helpers.TransactionStatus

data class TransactionCart(
    var status: TransactionStatus = TransactionStatus.UNDEFINED,
    var tickets: List<Ticket>? = listOf()
)

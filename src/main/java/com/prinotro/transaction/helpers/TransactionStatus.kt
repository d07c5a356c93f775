/*
 * Maps a transaction status string to a color resource and a label string resource, resolving raw
 * values through a case-insensitive lookup that falls back to UNDEFINED.
 */
package com.prinotro.transaction.helpers

import com.prinotro.backstage.base.R

enum class TransactionStatus(private val status: String, private val color: Int, private val string: Int) {
    APPROVED("approved", R.color.green, com.prinotro.transaction.R.string.status_approved),
    AUTHORIZED("authorized", R.color.emerald, com.prinotro.transaction.R.string.status_authorized),
    CANCELLED("cancelled", R.color.regent_gray, com.prinotro.transaction.R.string.status_cancelled),
    DECLINED("declined", R.color.alizarin, com.prinotro.transaction.R.string.status_declined),
    /**
     * Shares DECLINED's color and label, so errors display the same way as declines.
     */
    ERROR("error", R.color.alizarin, com.prinotro.transaction.R.string.status_declined),
    LIMIT_EXCEEDED("limitExceeded", R.color.dark_tangerine, com.prinotro.transaction.R.string.status_limit_exceeded),
    /**
     * The stored value contains a space, so only input with that space matches, in any letter
     * case.
     */
    MANUAL_REVIEW("manual review", R.color.san_marino, com.prinotro.transaction.R.string.status_manual_review),
    PENDING("pending", R.color.blue, com.prinotro.transaction.R.string.status_pending),
    REFUND("refund", R.color.purple, com.prinotro.transaction.R.string.status_refunded),
    UNDEFINED("", R.color.bunker, com.prinotro.transaction.R.string.status_undefined);

    companion object {
        /**
         * Null or unrecognized input returns UNDEFINED, while "APPROVED" matches APPROVED because
         * case is ignored.
         */
        fun getStatus(status: String?) = values().find { it.status.equals(status, true) } ?: UNDEFINED
    }

    fun getStatus() = status

    fun getColor() = color

    fun getString() = string
}

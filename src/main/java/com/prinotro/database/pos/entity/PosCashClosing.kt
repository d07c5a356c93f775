/*
 * Holds one cash-closing row: the payment method, its transaction count and the summed amount.
 */
package com.prinotro.database.pos.entity

data class PosCashClosing(
    val type: String,
    val amount: Int,
    val total: Int
)

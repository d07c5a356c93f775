/*
 * Holds cart tickets keyed by string, plus a running total and quantity.
 */
package com.prinotro.pos.model

data class CartInfos(
    val tickets: MutableMap<String, PaymentTicket> = mutableMapOf(),
    var total: Double = 0.0,
    var totalQuantity: Int = 0
) {
}

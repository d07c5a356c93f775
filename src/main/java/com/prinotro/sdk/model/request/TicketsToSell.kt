/*
 * One ticket line of a sale: an item id and a quantity.
 */
package com.prinotro.sdk.model.request

data class TicketsToSell(
    val itemId: String,
    val quantity: Int
)

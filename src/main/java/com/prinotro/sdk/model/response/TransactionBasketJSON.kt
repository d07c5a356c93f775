/*
 * Basket of a transaction: tickets with text price and tax, a transfer flag and the sessions each
 * ticket belongs to.
 */
package com.prinotro.sdk.model.response

data class TransactionBasketJSON(
    val tickets: List<TicketJSON>?
) {

    data class TicketJSON(
        val id: String?,
        val code: String?,
        val type: String?,
        val ticket: String?,
        val price: String?,
        val tax: String?,
        val transferred: Boolean?,
        val sessions: List<BasketSessionsJSON>?
    )
}

/*
 * Input of one sale: buyer, OTP, payment and terminal may be null, while installments and the
 * ticket list are required.
 */
package com.prinotro.sdk.model.request

data class SellTickets(
    val userToken: String,
    val eventId: String,
    val buyer: String?,
    val otpCode: String?,
    val paymentType: String?,
    val installments: String,
    val buyerDocument: String?,
    val buyerName: String?,
    val tickets: List<TicketsToSell>,
    val terminal: POSTerminal?
)

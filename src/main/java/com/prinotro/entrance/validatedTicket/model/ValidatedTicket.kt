/*
 * Holds three immutable display records for a validated ticket, covering holder, buyer and
 * validation details, each with its own visibility flag.
 */
package com.prinotro.entrance.validatedTicket.model

class ValidatedTicket {

    data class HolderGroup(
            val holderIsVisible: Boolean,
            val holderName: String,
            val ticketCode: String
    )

    data class BuyerGroup(
            val groupIsVisible: Boolean,
            val buyerName: String,
            val buyerEmail: String
    )

    data class ValidationGroup(
            val groupIsVisible: Boolean,
            val validationTimeCount: String,
            val validationDateTime: String,
            val validationOperator: String
    )
}

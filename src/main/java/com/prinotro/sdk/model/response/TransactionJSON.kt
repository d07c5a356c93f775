/*
 * One transaction row: amount and interestToCustomer are required, and everything else may be
 * absent. The current status name and time sit under status.current. Payment carries type,
 * channel, card brand, last digits, installments and any decline reason. Application exposes only
 * a numeric id.
 */
package com.prinotro.sdk.model.response

data class TransactionJSON(
    val transactionId: String?,
    val status: StatusJSON?,
    val amount: Long,
    val payment: PaymentJSON?,
    val createdAt: String?,
    val user: TUserJSON?,
    val event: TEventJSON?,
    val refund: TRefundJSON?,
    val operator: TOperatorJSON?,
    val interestToCustomer: Boolean,
    val application: ApplicationJSON?
) {

    data class StatusJSON(
        val current: CurrentStatusJSON?
    )

    data class CurrentStatusJSON(
        val name: String?,
        val createdAt: String?
    )

    data class PaymentJSON(
        val type: String?,
        val creditCard: CreditCardJSON?,
        val channel: String?,
        val declinedReason: TDeclinedReasonJSON?
    )

    data class CreditCardJSON(
        val brand: String?,
        val cardLast: String?,
        val installments: Int?
    )

    data class ApplicationJSON(
        val id: Int?
    )
}

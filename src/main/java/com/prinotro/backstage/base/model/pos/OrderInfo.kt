/*
 * Holds one payment record: transaction and terminal identifiers, amount, installments and partial
 * card digits.
 */
package com.prinotro.backstage.base.model.pos

/**
 * nsu and authCode default to empty strings instead of null; createdAt is epoch milliseconds at
 * construction unless passed in.
 */
data class OrderInfo(
    var nsu: String = "",
    var authCode: String = "",
    var transactionId: String?,
    var transactionCode: String?,
    var terminalId: String?,
    var terminalVendor: String?,
    var userReference: String?,
    var paymentType: String?,
    val date: String?,
    val time: String?,
    val installments: Int?,
    val amount: String?,
    val cardFirstSixDigits: String?,
    val cardLastFourDigits: String?,
    val cardHash: String?,
    val createdAt: Long = System.currentTimeMillis(),
)

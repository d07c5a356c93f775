/*
 * Holds a transaction's ids, status and terminal codes, all as strings.
 */
package com.prinotro.backstage.base.model

data class FlutterPrinotroTransaction(
    val eventId: String,
    val transactionId: String,
    val status: String,
    val terminalNSU: String,
    val terminalAuthCode: String
)

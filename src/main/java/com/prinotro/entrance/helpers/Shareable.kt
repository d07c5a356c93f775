/*
 * Parameter keys shared across the package; TICKET, EVENT and SESSION label LogHelper's fields.
 */
package com.prinotro.entrance.helpers

object Shareable {
    internal const val TICKET = "ticket"
    internal const val TRANSACTION_ID = "transactionId"
    internal const val PRE_VALIDATION = "isPreValidation"

    internal const val EVENT = "event"
    internal const val SESSION = "session"
}

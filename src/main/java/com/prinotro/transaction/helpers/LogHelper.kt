/*
 * Writes TRANSACTION-type log entries for transaction screens through LogWriter, using the given
 * Context. Each method builds a fresh Log.Builder, adds at most one identifying parameter and
 * writes the entry immediately.
 */
package com.prinotro.transaction.helpers

import android.content.Context
import com.prinotro.backstage.base.util.Log
import com.prinotro.backstage.base.util.LogWriter

object LogHelper {

    /**
     * A null eventId is logged as an empty string.
     */
    fun logGetTransactions(context: Context, eventId: String?, userToken: String) {
        val log = Log.Builder()
            .setAction(Log.Type.TRANSACTION)
            .addParameter("eventId", eventId ?: EMPTY_STRING)
            .build()

        LogWriter.writeLog(log, context)
    }

    fun logGetTransactionDetails(context: Context, userToken: String, transactionId: String) {
        val log = Log.Builder()
            .setAction(Log.Type.TRANSACTION)
            .addParameter("transactionId", transactionId)
            .build()

        LogWriter.writeLog(log, context)
    }

    /**
     * Logs only the action type, with no parameters.
     */
    fun logGetRefundReasons(context: Context) {
        val log = Log.Builder()
            .setAction(Log.Type.TRANSACTION)
            .build()

        LogWriter.writeLog(log, context)
    }

    /**
     * A null Int turns into the text "null" here, unlike logGetTransactions, which substitutes an
     * empty string.
     */
    fun logGetTransactionReport(context: Context, eventId: Int?, userToken: String) {
        val log = Log.Builder()
            .setAction(Log.Type.TRANSACTION)
            .addParameter("eventId", eventId.toString())
            .build()

        LogWriter.writeLog(log, context)
    }
}

/*
 * Records failed report requests: each function builds a Log with an action type and the request's
 * eventId and userToken, then passes it with the context to LogWriter.
 */
package com.prinotro.report.helpers

import android.content.Context
import com.prinotro.backstage.base.util.Log
import com.prinotro.backstage.base.util.LogWriter

object LogHelper {

    /**
     * A null eventId is stored as an empty string.
     */
    fun logGetVisitsReport(context: Context, eventId: String?, userToken: String) {
        val logFail = Log.Builder()
                .setAction(Log.Type.REPORT)
                .addParameter("eventId", eventId ?: "")
                .addParameter("userToken", userToken)
                .build()
        LogWriter.writeLog(logFail, context)
    }

    fun logGetTransactionReport(context: Context, eventId: Int?, userToken: String) {
        // Unlike the visits log, a null eventId here is written as the text "null", because
        // toString is called on the nullable Int.
        val logFail = Log.Builder()
                .setAction(Log.Type.TRANSACTION)
                .addParameter("eventId", eventId.toString())
                .addParameter("userToken", userToken)
                .build()
        LogWriter.writeLog(logFail, context)
    }
}

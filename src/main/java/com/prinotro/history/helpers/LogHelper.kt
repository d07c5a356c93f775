package com.prinotro.history.helpers

import android.content.Context
import com.prinotro.backstage.base.util.Log
import com.prinotro.backstage.base.util.LogWriter

/**
 * Each function writes one HISTORY log entry for a history request.
 */
object LogHelper {

    /**
     * takeLast(4) returns the whole token when it has four or fewer characters.
     */
    fun logGetCheckinHistory(context: Context, ticketCode: String, userToken: String) {
        // Only the tail of the token is written to the log
        val log = Log.Builder()
            .setAction(Log.Type.HISTORY)
            .addParameter(TICKET_CODE_KEY, ticketCode)
            .addParameter("userToken", "****" + userToken.takeLast(4))
            .build()

        LogWriter.writeLog(log, context)
    }

    fun logGetTransferHistory(context: Context, ticketId: String, userToken: String) {
        // Only the tail of the token is written to the log
        val log = Log.Builder()
            .setAction(Log.Type.HISTORY)
            .addParameter(TICKET_ID_KEY, ticketId)
            .addParameter("userToken", "****" + userToken.takeLast(4))
            .build()

        LogWriter.writeLog(log, context)
    }
}

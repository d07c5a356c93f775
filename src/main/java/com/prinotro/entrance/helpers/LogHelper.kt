/*
 * Builds structured log entries for check-in activity and hands each one to LogWriter with the
 * caller's Context. Every method follows the same path: Log.Builder sets an action type, attaches
 * event, session and ticket parameters under the keys defined in Shareable, adds fields specific
 * to the case, then builds and writes. Single-ticket methods write one entry. List methods write
 * one entry per element in list order, so an empty list writes nothing. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.prinotro.entrance.helpers

import android.content.Context
import com.prinotro.backstage.base.util.Log
import com.prinotro.backstage.base.util.LogWriter
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.sdk.model.request.CheckinTicket
import com.prinotro.sdk.model.response.GuestCheckinJSON

object LogHelper {

    /**
     * Writes one API_CHECKIN entry carrying only event, session and ticket, with no status or
     * timestamp, unlike logBatchApiCheckin.
     */
    fun logApiCheckin(ticketCode: String, eventId: String, sessionId: String, context: Context) {
        val log = Log.Builder()
                .setAction(Log.Type.API_CHECKIN)
                .addParameter(Shareable.EVENT, eventId)
                .addParameter(Shareable.SESSION, sessionId)
                .addParameter(Shareable.TICKET, ticketCode)
                .build()
        LogWriter.writeLog(log, context)
    }

    /**
     * Both booleans are stored as the strings "true" or "false" through toString. The from value
     * is stored verbatim, so each caller chooses its own label.
     */
    fun logDBCheckin(ticketCode: String, eventId: String, sessionId: String,
                     pending: Boolean, timeout: Boolean, from: String, context: Context) {
        val log = Log.Builder()
                .setAction(Log.Type.DB_CHECKIN)
                .addParameter(Shareable.EVENT, eventId)
                .addParameter(Shareable.SESSION, sessionId)
                .addParameter(Shareable.TICKET, ticketCode)
                .addParameter("pending", pending.toString())
                .addParameter("timeout", timeout.toString())
                .addParameter("from", from)
                .build()
        LogWriter.writeLog(log, context)
    }

    /**
     * The guestCode value goes under the same ticket key the check-in methods use, so delete
     * entries carry the same parameter name as check-in entries for that code.
     */
    fun logDeleteDBTicket(guestCode: String, eventId: String, sessionId: String, context: Context) {
        val log = Log.Builder()
                .setAction(Log.Type.DB_DELETE)
                .addParameter(Shareable.EVENT, eventId)
                .addParameter(Shareable.SESSION, sessionId)
                .addParameter(Shareable.TICKET, guestCode)
                .build()
        LogWriter.writeLog(log, context)
    }

    /**
     * The from field is fixed to SCANNER here, whereas logDBCheckin takes it from the caller.
     */
    fun logCheckinFail(ticketCode: String, error: String, eventId: String, sessionId: String, context: Context) {
        val log = Log.Builder()
                .setAction(Log.Type.CHECKIN_ERROR)
                .addParameter(Shareable.EVENT, eventId)
                .addParameter(Shareable.SESSION, sessionId)
                .addParameter(Shareable.TICKET, ticketCode)
                .addParameter("reason", error)
                .addParameter("from", "SCANNER")
                .build()
        LogWriter.writeLog(log, context)
    }

    /**
     * Each ticket supplies its own sessionId, so one batch can write entries for several sessions
     * while sharing a single eventId.
     */
    fun logBatchApiCheckin(tickets: List<CheckinTicket>, eventId: String, context: Context) {
        tickets.forEach {
            val log = Log.Builder()
                    .setAction(Log.Type.API_CHECKIN)
                    .addParameter(Shareable.EVENT, eventId)
                    .addParameter(Shareable.SESSION, it.sessionId)
                    .addParameter(Shareable.TICKET, it.ticketCode)
                    .addParameter("status", it.ticketStatus)
                    .addParameter("timestamp", it.ticketTimestamp)
                    .build()
            LogWriter.writeLog(log, context)
        }
    }

    /**
     * Uses the same per-ticket fields as logBatchApiCheckin under the CHECKIN_ERROR action. The
     * one message is repeated on every ticket's entry.
     */
    fun logCheckinInternetError(tickets: List<CheckinTicket>, eventId: String, message: String, context: Context) {
        tickets.forEach {
            val log = Log.Builder()
                    .setAction(Log.Type.CHECKIN_ERROR)
                    .addParameter("errorMessage", message)
                    .addParameter(Shareable.EVENT, eventId)
                    .addParameter(Shareable.SESSION, it.sessionId)
                    .addParameter(Shareable.TICKET, it.ticketCode)
                    .addParameter("status", it.ticketStatus)
                    .addParameter("timestamp", it.ticketTimestamp)
                    .build()
            LogWriter.writeLog(log, context)
        }
    }

    /**
     * Logs no session or ticket. The type parameter is set to pending, which marks this entry
     * apart from the per-ticket error entries.
     */
    fun logPendingCheckinError(eventId: String, message: String, context: Context) {
        val log = Log.Builder()
                .setAction(Log.Type.CHECKIN_ERROR)
                .addParameter("type", "pending")
                .addParameter("errorMessage", message.replace("\n", ", "))
                .addParameter(Shareable.EVENT, eventId)
                .build()
        LogWriter.writeLog(log, context)
    }

    /**
     * Takes its fields from server check-in responses. The reason is taken from each element, not
     * passed in by the caller.
     */
    fun logBatchCheckinError(tickets: List<GuestCheckinJSON>, eventId: String, sessionId: String, context: Context) {
        tickets.forEach {
            val log = Log.Builder()
                    .setAction(Log.Type.CHECKIN_ERROR)
                    .addParameter(Shareable.EVENT, eventId)
                    .addParameter(Shareable.SESSION, sessionId)
                    .addParameter(Shareable.TICKET, it.code)
                    .addParameter("status", (it.checked == 1).toString())
                    .addParameter("timestamp", it.lastUpdate)
                    .addParameter("reason", it.status_2.name)
                    .build()
            LogWriter.writeLog(log, context)
        }
    }

    /**
     * Overload for local Guest records. One shared error string is attached to every ticket's
     * entry, and status and timestamp are the Guest fields converted with toString.
     */
    fun logBatchCheckinError(tickets: List<Guest>, error: String, eventId: String, sessionId: String, context: Context) {
        tickets.forEach {
            val log = Log.Builder()
                    .setAction(Log.Type.CHECKIN_ERROR)
                    .addParameter(Shareable.EVENT, eventId)
                    .addParameter(Shareable.SESSION, sessionId)
                    .addParameter(Shareable.TICKET, it.ticketCode)
                    .addParameter("status", it.checked.toString())
                    .addParameter("timestamp", it.lastUpdate.toString())
                    .addParameter("error", error)
                    .build()
            LogWriter.writeLog(log, context)
        }
    }
}

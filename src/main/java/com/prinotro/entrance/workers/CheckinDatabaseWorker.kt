/*
 * Records guest check-in state in the local GuestRepository. checkinTickets applies
 * server-answered results by ticket code for an event and session. checkTicketsOffline edits Guest
 * entities directly and saves them with updateAll. checkPendingTickets passes answered codes to
 * updatePending. Both check methods stamp the operator read from PreferencesHelper and the current
 * time.
 */
package com.prinotro.entrance.workers

import android.content.Context

import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.repository.GuestRepository
import com.prinotro.sdk.model.response.GuestCheckinJSON

class CheckinDatabaseWorker(
    private val repository: GuestRepository,
    val context: Context
) {
    fun getRepository(): GuestRepository {
        return repository
    }

    fun checkinTickets(tickets: List<GuestCheckinJSON>, eventId: String, sessionId: String, checkValue: Boolean) {
        val ticketCodesList = tickets.map { it.code }
        val user = PreferencesHelper.getUser(context)
        val updateTimestamp = System.currentTimeMillis()
        // A check-in stores the update time here, and an uncheck stores 0. So with checkValue
        // false, lastUpdate still gets the current time while the check-in time is cleared.
        val checkinTimestamp = if (checkValue) updateTimestamp else 0L
        // A userId that is not a whole number, such as an empty or alphabetic id, is saved as
        // operator 0 instead of throwing.
        val operatorId = user.userId.toLongOrNull() ?: 0L

        repository.updateWhere(
            eventId,
            sessionId,
            ticketCodesList,
            checkValue,
            updateTimestamp,
            checkinTimestamp,
            operatorId,
            user.name,
            user.email
        )
    }

    fun checkTicketsOffline(tickets: List<Guest>, checkValue: Boolean) {
        val user = PreferencesHelper.getUser(context)
        val updateTimestamp = System.currentTimeMillis()
        val checkinTimestamp = if (checkValue) updateTimestamp else 0L
        val operatorId = user.userId.toLongOrNull() ?: 0L

        // Marked as pending so they are synced with the API later
        val updatedTickets = tickets.map { ticket ->
            ticket.apply {
                checked = checkValue
                pending = true
                lastUpdate = updateTimestamp
                lastCheckinTimestamp = checkinTimestamp
                this.operatorId = operatorId
                operatorName = user.name
                operatorEmail = user.email
            }
        }
        repository.updateAll(updatedTickets)
    }

    fun checkPendingTickets(tickets: List<GuestCheckinJSON>, eventId: String, sessionId: String) {
        val ticketCodesList = tickets.map { it.code }
        repository.updatePending(eventId, sessionId, ticketCodesList)
    }
}

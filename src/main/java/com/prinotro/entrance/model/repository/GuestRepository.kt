/*
 * Wraps GuestDao and GuestTypeDao for guest tickets, each scoped by an event id and a session id.
 * Reads return either plain values or LiveData from the DAOs, and getGuestValidatedTime and
 * getSelectedTypes reshape that LiveData with map. The filtered list and its count pick one of
 * four DAO overloads, depending on whether a search term and a type filter are set.
 * getSelectedTypes supplies the type keys in the form those filters take. Writes either change a
 * Guest object and save it whole, or run bulk DAO updates keyed by ticket codes.
 */
package com.prinotro.entrance.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.prinotro.entrance.model.dao.GuestDao
import com.prinotro.entrance.model.dao.GuestTypeDao
import com.prinotro.entrance.model.data.CheckinData
import com.prinotro.entrance.model.data.EntranceReportCount
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.GuestType
import com.prinotro.sdk.model.response.CheckinStatusJSON

class GuestRepository(
    private val guestDao: GuestDao,
    private val guestTypeDao: GuestTypeDao
) {
    fun getPendingTickets(eventId: String, sessionId: String): List<Guest> {
        return guestDao.getPendingTickets(eventId, sessionId)
    }

    fun getTicket(code: String, eventId: String, sessionId: String): Guest? {
        return guestDao.getGuest(code, eventId, sessionId)
    }

    /**
     * The query is keyed on the guest's ticketCode, eventId and sessionId, not on the object
     * passed in, so it follows the stored row rather than this instance.
     */
    fun getLiveTicket(guest: Guest): LiveData<Guest> {
        return guestDao.getLiveGuest(guest.ticketCode, guest.eventId, guest.sessionId)
    }

    fun getFilteredGuestList(term: String = "",
                             unmaskedDocument: String = "",
                             maskedDocument: String = "",
                             checked: Boolean,
                             eventId: String,
                             sessionId: String,
                             types: List<String> = emptyList(),
                             limit: Long): LiveData<List<Guest>> {

        // The branch depends only on whether term and types are empty, and the document strings
        // reach the DAO only with a term. For example, term "ana" with no types takes the second
        // branch, while an empty term with types ["a"] falls through to the third, ignoring both
        // document arguments. The third condition is reached only when types is non-empty.
        return when {
            (types.isEmpty() && term.isEmpty()) ->
                guestDao.getGuestList(checked, eventId, sessionId, limit)
            (types.isEmpty() && term.isNotEmpty()) ->
                guestDao.getGuestList(term, unmaskedDocument, maskedDocument, checked, eventId, sessionId, limit)
            (term.isEmpty()) ->
                guestDao.getGuestList(checked, eventId, sessionId, types, limit)
            else ->
                guestDao.getGuestList(term, unmaskedDocument, maskedDocument, checked, eventId, sessionId, types, limit)
        }
    }

    fun getFilteredGuestListCount(term: String = "",
                                  unmaskedDocument: String = "",
                                  maskedDocument: String = "",
                                  checked: Boolean,
                                  eventId: String,
                                  sessionId: String,
                                  types: List<String> = emptyList()): LiveData<Long> {

        // This uses the same four-way choice as getFilteredGuestList, so a count matches its list
        // only while both keep the same branches and arguments.
        return when {
            (types.isEmpty() && term.isEmpty()) ->
                guestDao.getGuestListCount(checked, eventId, sessionId)
            (types.isEmpty() && term.isNotEmpty()) ->
                guestDao.getGuestListCount(term, unmaskedDocument, maskedDocument, checked, eventId, sessionId)
            (term.isEmpty()) ->
                guestDao.getGuestListCount(checked, eventId, sessionId, types)
            else ->
                guestDao.getGuestListCount(term, unmaskedDocument, maskedDocument, checked, eventId, sessionId, types)
        }
    }

    fun getSelectedTypes(eventId: String, sessionId: String): LiveData<List<String>> {
        // The DAO joins the selected keys into one row; the guest queries take one key each.
        return guestTypeDao.getSelectedTypeIds(eventId, sessionId).map { rows -> rows.filterNotNull().flatMap { it.split(",") } }
    }

    /**
     * Changes the caller's Guest in place, storing status.timestamp unscaled. Operator and holder
     * fields are overwritten only when status carries them; otherwise the earlier values stay and
     * are saved with the rest of the row.
     */
    fun updateStatus(guest: Guest, status: CheckinData) {
        guest.lastCheckinTimestamp = status.timestamp
        guest.checked = true
        guest.pending = false

        status.operator?.let {
            guest.operatorId = it.id
            guest.operatorName = it.name
            guest.operatorEmail = it.email
        }

        status.holder?.let {
            guest.holderId = it.id
            guest.holderName = it.name
            guest.holderEmail = it.email
        }

        guestDao.update(guest)
    }

    /**
     * Types are inserted before their guests.
     */
    fun insertAll(guests: List<Guest>, types: List<GuestType>) {
        guestTypeDao.insertNew(types)
        guestDao.insertAll(guests)
    }

    fun update(guest: Guest) {
        guestDao.update(guest)
    }

    fun updateAll(guests: List<Guest>) {
        guestDao.updateAll(guests)
    }

    fun updateWhere(eventId: String,
                    sessionId: String,
                    codes: List<String>,
                    checked: Boolean,
                    updated: Long,
                    checkinTimestamp: Long,
                    userId: Long,
                    userName: String,
                    userEmail: String) {

        // Named arguments keep the three Long and three String values from being swapped, since
        // positional order would not be checked by type.
        guestDao.updateWhere(
                eventId = eventId,
                sessionId = sessionId,
                codes = codes,
                checked = checked,
                updated = updated,
                checkinTimestamp = checkinTimestamp,
                userId = userId,
                userName = userName,
                userEmail = userEmail)
    }

    fun updatePending(eventId: String, sessionId: String, codes: List<String>) {
        guestDao.updatePending(eventId, sessionId, codes)
    }

    fun updateValidationInfo(guest: Guest, status: CheckinStatusJSON) {
        // Unlike updateStatus, this multiplies the timestamp by 1000 (5 is stored as 5000) and
        // writes 0 or "" for a missing operator or holder, clearing any earlier values.
        guestDao.updateValidationInfo(
                eventId = guest.eventId,
                sessionId = guest.sessionId,
                code = guest.ticketCode,
                checkinTimestamp = status.timestamp.times(1000),
                operatorId  = status.operator?.id ?: 0,
                operatorName  = status.operator?.name ?: "",
                operatorEmail  = status.operator?.email ?: "",
                holderId  = status.holder?.id ?: 0,
                holderName  = status.holder?.name ?: "",
                holderEmail  = status.holder?.email ?: "")
    }

    fun delete(guest: Guest) {
        guestDao.delete(guest)
    }

    fun setNotSynced(eventId: String, sessionId: String) {
        guestDao.setNotSynced(eventId, sessionId)
    }

    fun deleteNotSynced(eventId: String, sessionId: String) {
        guestDao.deleteNotSynced(eventId, sessionId)
    }

    fun getTicketsCount(eventId: String, sessionId: String): LiveData<EntranceReportCount> {
        return guestDao.getTicketsCount(eventId, sessionId)
    }

    fun getGuestValidatedTime(eventId: String, sessionId: String): LiveData<List<Long>> {
        // Every positive check-in time, ascending: the report spans the first to the last and
        // counts them all per hour, which the DAO's single earliest time cannot give.
        return guestDao.getGuestList(eventId, sessionId).map { guests ->
            guests.filter { it.checked && it.lastCheckinTimestamp > 0 }.map { it.lastCheckinTimestamp }.sorted()
        }
    }

    /**
     * Returns the session's full, unfiltered guest list, from the same DAO query that
     * getGuestValidatedTime reduces to check-in times.
     */
    fun guetSessionGuestList(eventId: String, sessionId: String): LiveData<List<Guest>> {
        return guestDao.getGuestList(eventId, sessionId)
    }
}

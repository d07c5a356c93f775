/*
 * Room queries over the Guest table, each one limited to a single event and session pair. Reads
 * return LiveData where a screen should refresh on change, and plain values for one-shot lookups.
 * List and count methods come in matching overloads, with and without a search term and a type
 * filter, so a capped list and its full total share the same WHERE clause. updateWhere marks
 * checked-in rows with status 'PENDING'. Later calls then move those rows to 'SYNCED', reset them
 * to null, or delete them.
 */
package com.prinotro.entrance.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.prinotro.entrance.model.data.EntranceReportCount
import com.prinotro.entrance.model.entity.Guest

@Dao
interface GuestDao : BaseDao<Guest> {
    @Query("SELECT * FROM Guest WHERE eventId = :eventId AND sessionId = :sessionId")
    fun getGuestList(eventId: String, sessionId: String): LiveData<List<Guest>>

    /**
     * LIMIT 1 means that if a code repeats within a session, only one of those rows is returned.
     */
    @Query("SELECT * FROM Guest WHERE code = :code AND eventId = :eventId AND sessionId = :sessionId LIMIT 1")
    fun getGuest(code: String, eventId: String, sessionId: String): Guest

    @Query("SELECT * FROM Guest WHERE code = :code AND eventId = :eventId AND sessionId = :sessionId LIMIT 1")
    fun getLiveGuest(code: String, eventId: String, sessionId: String): LiveData<Guest>

    /**
     * Selects rows whose status is null, the state that updatePending returns rows to, rather than
     * rows marked 'PENDING'.
     */
    @Query("SELECT * FROM Guest WHERE eventId = :eventId AND sessionId = :sessionId AND status IS null")
    fun getPendingTickets(eventId: String, sessionId: String): List<Guest>

    /**
     * Moves every 'PENDING' row of the session to 'SYNCED'; rows with a null status are not
     * changed.
     */
    @Query("UPDATE Guest SET status = 'SYNCED' WHERE eventId = :eventId AND sessionId = :sessionId AND status = 'PENDING'")
    fun setNotSynced(eventId: String, sessionId: String)

    /**
     * Only the listed codes that are still 'PENDING' go back to a null status; other listed codes
     * keep their status.
     */
    @Query("UPDATE Guest SET status = NULL WHERE eventId = :eventId AND sessionId = :sessionId AND status = 'PENDING' AND code IN (:codes)")
    fun updatePending(eventId: String, sessionId: String, codes: List<String>)

    /**
     * At most one element comes back: the earliest positive check-in time among checked guests. An
     * empty list therefore means nobody in the session has checked in yet.
     */
    @Query("SELECT checkinTimestamp FROM Guest WHERE eventId = :eventId AND sessionId = :sessionId AND checked = 1 AND checkinTimestamp > 0 ORDER BY checkinTimestamp ASC LIMIT 1")
    fun getGuestValidatedTime(eventId: String, sessionId: String): LiveData<List<Long>>

    /**
     * limit caps only the rows returned; getGuestListCount with the same filters gives the full
     * total.
     */
    @Query("SELECT * FROM Guest WHERE checked = :checked AND eventId = :eventId AND sessionId = :sessionId LIMIT :limit")
    fun getGuestList(checked: Boolean, eventId: String, sessionId: String, limit: Long): LiveData<List<Guest>>

    /**
     * term is matched as a substring of fullname or code through LIKE, so % and _ inside it act as
     * wildcards. document must equal one of the two supplied forms exactly. For example, term "12"
     * matches code "A123".
     */
    @Query("SELECT * FROM Guest WHERE (fullname LIKE '%' || :term || '%' OR code LIKE '%' || :term || '%' OR document IN (:unmaskedDocument, :maskedDocument)) AND checked = :checked AND eventId = :eventId AND sessionId = :sessionId LIMIT :limit")
    fun getGuestList(
        term: String,
        unmaskedDocument: String,
        maskedDocument: String,
        checked: Boolean,
        eventId: String,
        sessionId: String,
        limit: Long
    ): LiveData<List<Guest>>

    /**
     * Same as the unfiltered overload but limited to guests whose type appears in types.
     */
    @Query("SELECT * FROM Guest WHERE checked = :checked AND eventId = :eventId AND sessionId = :sessionId AND type IN (:types) LIMIT :limit")
    fun getGuestList(
        checked: Boolean,
        eventId: String,
        sessionId: String,
        types: List<String>,
        limit: Long
    ): LiveData<List<Guest>>

    @Query("SELECT * FROM Guest WHERE (fullname LIKE '%' || :term || '%' OR code LIKE '%' || :term || '%' OR document IN (:unmaskedDocument, :maskedDocument)) AND checked = :checked AND eventId = :eventId AND sessionId = :sessionId AND type IN (:types) LIMIT :limit")
    fun getGuestList(
        term: String,
        unmaskedDocument: String,
        maskedDocument: String,
        checked: Boolean,
        eventId: String,
        sessionId: String,
        types: List<String>,
        limit: Long
    ): LiveData<List<Guest>>

    /**
     * The count overloads mirror the getGuestList filters without LIMIT, so for a term, checked
     * flag and types they count every row the matching list query could return.
     */
    @Query("SELECT COUNT(*) FROM Guest WHERE checked = :checked AND eventId = :eventId AND sessionId = :sessionId")
    fun getGuestListCount(checked: Boolean, eventId: String, sessionId: String): LiveData<Long>

    @Query("SELECT COUNT(*) FROM Guest WHERE checked = :checked AND eventId = :eventId AND sessionId = :sessionId AND type IN (:types)")
    fun getGuestListCount(checked: Boolean, eventId: String, sessionId: String, types: List<String>): LiveData<Long>

    @Query("SELECT COUNT(*) FROM Guest WHERE (fullname LIKE '%' || :term || '%' OR code LIKE '%' || :term || '%' OR document IN (:unmaskedDocument, :maskedDocument)) AND checked = :checked AND eventId = :eventId AND sessionId = :sessionId")
    fun getGuestListCount(
        term: String,
        unmaskedDocument: String,
        maskedDocument: String,
        checked: Boolean,
        eventId: String,
        sessionId: String
    ): LiveData<Long>

    @Query("SELECT COUNT(*) FROM Guest WHERE (fullname LIKE '%' || :term || '%' OR code LIKE '%' || :term || '%' OR document IN (:unmaskedDocument, :maskedDocument)) AND checked = :checked AND eventId = :eventId AND sessionId = :sessionId AND type IN (:types)")
    fun getGuestListCount(
        term: String,
        unmaskedDocument: String,
        maskedDocument: String,
        checked: Boolean,
        eventId: String,
        sessionId: String,
        types: List<String>
    ): LiveData<Long>

    /**
     * Returns every guest sharing holderId in the session, as a one-shot list whatever its checked
     * state.
     */
    @Query("SELECT * FROM Guest WHERE holderId = :holderId AND eventId = :eventId AND sessionId = :sessionId")
    fun getGuestGroup(holderId: Long, eventId: String, sessionId: String): List<Guest>

    @Query("SELECT * FROM Guest WHERE holderId = :holderId AND eventId = :eventId AND sessionId = :sessionId AND type IN (:filter)")
    fun getGuestGroupFiltered(holderId: Long, eventId: String, sessionId: String, filter: List<String>): List<Guest>

    @Query("SELECT * FROM Guest WHERE holderId = :holderId AND eventId = :eventId AND sessionId = :sessionId AND checked = :checked")
    fun getFilteredGuestGroup(holderId: Long, checked: Boolean, eventId: String, sessionId: String): LiveData<List<Guest>>

    @Query("SELECT * FROM Guest WHERE holderId = :holderId AND eventId = :eventId AND sessionId = :sessionId AND checked = :checked AND type IN (:types)")
    fun getFilteredGuestGroup(holderId: Long, checked: Boolean, eventId: String, sessionId: String, types: List<String>): LiveData<List<Guest>>

    /**
     * Counts the holder's guests whose type is outside types, that is, group members that the
     * given type filter leaves out.
     */
    @Query("SELECT COUNT(*) FROM Guest WHERE holderId = :holderId AND eventId = :eventId AND sessionId = :sessionId AND type NOT IN (:types)")
    fun getCountGuestGroupNotInFilter(holderId: Long, eventId: String, sessionId: String, types: List<String>): LiveData<Int>

    /**
     * Bulk check-in or undo for the listed codes. It writes the operator, the times and the
     * checked flag, and it sets each row to 'PENDING', the state that setNotSynced, updatePending
     * and deleteNotSynced act on.
     */
    @Query("UPDATE Guest SET checked = :checked, updated = :updated, checkinTimestamp = :checkinTimestamp, operatorId = :userId, operatorName = :userName, operatorEmail = :userEmail, status = 'PENDING' WHERE eventId = :eventId AND sessionId = :sessionId AND code IN (:codes)")
    fun updateWhere(eventId: String, sessionId: String, codes: List<String>, checked: Boolean, updated: Long, checkinTimestamp: Long, userId: Long, userName: String, userEmail: String)

    /**
     * Always sets checked to 1 and records the operator and holder, but it leaves status and
     * updated unchanged, so the row is not put into 'PENDING'.
     */
    @Query("UPDATE Guest SET checked = 1, checkinTimestamp = :checkinTimestamp, operatorId = :operatorId, operatorName = :operatorName, operatorEmail = :operatorEmail, holderId = :holderId, holderName = :holderName, holderEmail = :holderEmail WHERE code = :code AND eventId = :eventId AND sessionId = :sessionId")
    fun updateValidationInfo(code: String, eventId: String, sessionId: String, checkinTimestamp: Long, operatorId: Long, operatorName: String, operatorEmail: String, holderId: Long, holderName: String, holderEmail: String)

    /**
     * Removes the whole guest row for each pending entry, not only its check-in data.
     */
    @Query("DELETE FROM Guest WHERE status = 'PENDING' AND eventId = :eventId AND sessionId = :sessionId")
    fun deleteNotSynced(eventId: String, sessionId: String)

    /**
     * checked is stored as 0 or 1, so SUM counts validated guests; for example, 3 guests with 2
     * checked give total 3 and validated 2. With no matching guests, COUNT is 0 but SUM is NULL.
     */
    @Query("SELECT total, validated FROM (SELECT COUNT(*) as total, SUM(checked) as validated FROM Guest WHERE eventId = :eventId AND sessionId = :sessionId)")
    fun getTicketsCount(eventId: String, sessionId: String): LiveData<EntranceReportCount>
}

/*
 * Reads check-in history directly from the Guest table rather than from the HistoryItem table that
 * the base operations write. It lists checked guests with a positive timestamp, newest first, as
 * HistoryTicket projections.
 */
package com.prinotro.entrance.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.prinotro.entrance.model.entity.HistoryItem
import com.prinotro.entrance.model.entity.HistoryTicket

@Dao
interface HistoryDao : BaseDao<HistoryItem> {
    @Query("SELECT code, checkinTimestamp, fullname, checked, type FROM Guest WHERE checkinTimestamp is not null AND checkinTimestamp > 0 AND checked = 1 AND eventId = :eventId AND sessionId = :sessionId ORDER BY checkinTimestamp DESC")
    fun getHistory(eventId: String, sessionId: String): LiveData<List<HistoryTicket>>
}

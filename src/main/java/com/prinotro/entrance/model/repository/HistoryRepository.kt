/*
 * Passes history reads and writes to HistoryDao: reads are per event and session as LiveData, and
 * items are inserted one at a time.
 */
package com.prinotro.entrance.model.repository

import androidx.lifecycle.LiveData
import com.prinotro.entrance.model.dao.HistoryDao
import com.prinotro.entrance.model.entity.HistoryItem
import com.prinotro.entrance.model.entity.HistoryTicket

class HistoryRepository(
    private val historyDao: HistoryDao
) {

    fun getHistory(eventId: String, sessionId: String): LiveData<List<HistoryTicket>> {
        return historyDao.getHistory(eventId, sessionId)
    }

    fun insertHistory(item: HistoryItem) {
        historyDao.insert(item)
    }
}

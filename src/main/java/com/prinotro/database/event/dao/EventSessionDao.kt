/*
 * Reads sessions of one event: getSessions returns a Flow that Room re-emits whenever
 * event_session_table changes, and getSession returns one session, or null when absent.
 */
package com.prinotro.database.event.dao

import androidx.room.Dao
import androidx.room.Query

import com.prinotro.database.base.BaseDao
import com.prinotro.database.event.entity.EventSession

import kotlinx.coroutines.flow.Flow

@Dao
interface EventSessionDao : BaseDao<EventSession> {
    @Query("SELECT * FROM event_session_table WHERE event = :eventId")
    fun getSessions(eventId: String): Flow<List<EventSession>>

    @Query("SELECT * FROM event_session_table WHERE event = :eventId AND id = :sessionId")
    fun getSession(eventId: String, sessionId: String): EventSession?
}

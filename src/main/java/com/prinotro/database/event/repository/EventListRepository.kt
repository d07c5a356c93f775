/*
 * Passes event and session reads and writes straight through to the two DAOs and adds no logic of
 * its own. Event lists are paged through PagingSource, while a session list is observed as a Flow.
 */
package com.prinotro.database.event.repository

import androidx.paging.PagingSource
import com.prinotro.database.event.dao.EventDao
import com.prinotro.database.event.dao.EventSessionDao
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import kotlinx.coroutines.flow.Flow

class EventListRepository(
    private val eventDao: EventDao,
    private val eventSessionDao: EventSessionDao,
) {

    /**
     * Paging treats each PagingSource as single-use, so a Pager factory should call this again
     * rather than reuse an earlier result.
     */
    fun getFutureEventsByTerm(term: String?, date: String): PagingSource<Int, Event> =
        eventDao.getFutureEventsByTerm(term, date)

    fun getPastEventsByTerm(term: String?, date: String): PagingSource<Int, Event> =
        eventDao.getPastEventsByTerm(term, date)

    fun getEvent(eventId: String): Event? = eventDao.getEvent(eventId)

    fun getSessionsByEvent(eventId: String): Flow<List<EventSession>> =
        eventSessionDao.getSessions(eventId)

    fun getSession(eventId: String, sessionId: String): EventSession? =
        eventSessionDao.getSession(eventId, sessionId)

    fun insertEvents(events: List<Event>) =
        eventDao.insertAll(events)

    fun insertSessions(sessions: List<EventSession>) =
        eventSessionDao.insertAll(sessions)

}

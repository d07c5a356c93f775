/*
 * Serves the event list from two sources. A producer event search goes over the network, and paged
 * queries, inserts and single-row lookups run against locally stored events and sessions. The
 * network side is reached through a property read again on every call, while the DAOs are fixed at
 * construction. The repository keeps no state of its own and only delegates.
 */
package com.prinotro.event.eventList.model.repository

import androidx.paging.PagingSource
import com.prinotro.backstage.base.ServiceManager

import com.prinotro.database.event.dao.EventDao
import com.prinotro.database.event.dao.EventSessionDao
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.sdk.v2.models.base.ResponseHits
import com.prinotro.sdk.v2.models.request.SearchEvents
import com.prinotro.sdk.v2.models.response.searchEvents.SearchEventsJSON
import com.prinotro.sdk.v2.parses.model.Result

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Network search goes through the current service; local event and session rows go through the two DAOs.
 */
class EventListRepository(
    private val eventDao: EventDao,
    private val eventSessionDao: EventSessionDao
) {
    // Read on each call, so a renewed token reaches the next request.
    private val eventService: com.prinotro.sdk.v2.repositories.Event
        get() = ServiceManager.service.v2.event

    /**
     * The dispatcher and request go to the service unchanged, and success or failure comes back
     * inside Result rather than as a thrown exception.
     */
    suspend fun getProducerEventList(dispatcher: CoroutineDispatcher, request: SearchEvents): Result<ResponseHits<SearchEventsJSON>> =
        eventService.getProducerEventList(dispatcher, request)

    /**
     * A null term is passed to the DAO as is, and the DAO query alone decides how term and date
     * filter the rows.
     */
    fun getFutureEventsByTerm(term: String?, date: String): PagingSource<Int, Event> = eventDao.getFutureEventsByTerm(term, date)

    fun getPastEventsByTerm(term: String?, date: String): PagingSource<Int, Event> = eventDao.getPastEventsByTerm(term, date)

    /**
     * How rows that already exist are handled is decided by the DAO's insertAll, not here.
     */
    fun insertEvents(events: List<Event>) {
        eventDao.insertAll(events)
    }

    fun insertSessions(sessions: List<EventSession>) {
        eventSessionDao.insertAll(sessions)
    }

    fun getEvent(eventId: String) = eventDao.getEvent(eventId)

    /**
     * A session is found by its event id together with its own id, so the same session id under
     * another event is a different row.
     */
    fun getSession(eventId: String, sessionId: String) =
        eventSessionDao.getSession(eventId, sessionId)
}

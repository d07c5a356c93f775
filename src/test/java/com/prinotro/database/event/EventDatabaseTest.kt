/*
 * Checks the event Room database in memory. It covers events read back with their staff flags,
 * paged future and past searches split by a date string, clearing the tables, and the timeline
 * tickets query. Main-thread queries are allowed so the DAOs can be called directly. Each paging
 * source is loaded once, with a refresh of 20 items, inside runBlocking.
 */
package com.prinotro.database.event

import androidx.paging.PagingSource
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventStaff
import com.prinotro.database.event.entity.TimelineTicket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventDatabaseTest {
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh in-memory database,
     * which is closed afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun storedEventsAreReadBackAndSearched() {
        val dao = db.eventDao()
        dao.insertAll(listOf(
            Event(id = "1", name = "Show Ação", normalizedName = "show acao", dateToOrder = "2026-12-20",
                staff = EventStaff(isEntranceOperator = true)),
            Event(id = "2", name = "Feira", normalizedName = "feira", dateToOrder = "2026-12-18"),
            Event(id = "3", name = "Show antigo", normalizedName = "show antigo", dateToOrder = "2025-01-01")))

        assertTrue(dao.getEvent("1")!!.staff!!.isEntranceOperator)

        val future = runBlocking {
            // With an empty term and the cutoff 2026-12-17, event 2 (the 18th) and event 1 (the
            // 20th) come back in ascending date order, while event 3 from 2025 is left out.
            dao.getFutureEventsByTerm("", "2026-12-17")
                .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        }
        assertEquals(listOf("2", "1"), future.data.map { it.id })

        val past = runBlocking {
            // The term "show" matches events 1 and 3, but only event 3 falls before the cutoff.
            dao.getPastEventsByTerm("show", "2026-12-17")
                .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        }
        assertEquals(listOf("3"), past.data.map { it.id })

        // Logout clears the tables from the main thread.
        db.clearAllTables()
        assertNull(dao.getEvent("1"))
    }

    @Test
    fun timelineReturnsTheSixLatestBeforeTheGivenTime() {
        val dao = db.timelineTicketsDao()
        dao.insertAll((1L..8L).map { time ->
            TimelineTicket().apply { date = time; id = "t$time"; eventId = "e"; sessionId = "s"; channel = "pos" }
        })

        // With dates 1 to 8 and the time 8, the result is 7 down to 2: newest first, the given
        // time itself excluded, and at most six entries.
        val page = dao.getTicketsByPeriod("e", "s", "pos", 8L)
        assertEquals((7L downTo 2L).toList(), page.map { it.date })
    }
}

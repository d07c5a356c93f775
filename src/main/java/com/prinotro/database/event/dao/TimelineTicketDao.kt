/*
 * Pages backwards through timeline tickets, returning at most six rows strictly older than from,
 * newest first.
 */
package com.prinotro.database.event.dao

import androidx.room.Dao
import androidx.room.Query

import com.prinotro.database.base.BaseDao
import com.prinotro.database.event.entity.TimelineTicket

@Dao
interface TimelineTicketDao : BaseDao<TimelineTicket> {

    @Query(
        "SELECT * FROM timeline_ticket_table " +
                "WHERE eventId = :eventId AND sessionId = :sessionId AND channel = :channel" +
                " AND timestamp < :from ORDER BY timestamp DESC LIMIT 6"
    )
    /**
     * Passing the oldest returned timestamp as the next from yields the following page, because
     * the comparison is strict.
     */
    fun getTicketsByPeriod(
        eventId: String,
        sessionId: String,
        channel: String,
        from: Long
    ): List<TimelineTicket>
}

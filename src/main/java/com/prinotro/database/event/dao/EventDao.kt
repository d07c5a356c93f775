/*
 * Reads for event_table: one event by id, and paged name searches split at a date into future and
 * past events.
 */
package com.prinotro.database.event.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query

import com.prinotro.database.base.BaseDao
import com.prinotro.database.event.entity.Event

@Dao
interface EventDao : BaseDao<Event> {

    @Query("SELECT * FROM event_table WHERE id = :eventId")
    fun getEvent(eventId: String): Event?

    @Query(
        "SELECT * FROM event_table " +
                "WHERE endDate > :date AND" +
                " name LIKE '%' || :term || '%' " +
                "ORDER BY startDate ASC"
    )
    /**
     * Events whose endDate is after date, earliest start first; the dates compare as stored
     * values. An empty term matches every non-null name, while a null term makes the pattern NULL
     * and returns no rows.
     */
    fun getFutureEventsByTerm(term: String? = "", date: String): PagingSource<Int, Event>

    @Query(
        "SELECT * FROM event_table " +
                "WHERE endDate < :date AND" +
                " name LIKE '%' || :term || '%' " +
                "ORDER BY startDate DESC"
    )
    /**
     * Mirror of the future query, with endDate strictly before date and the latest start first; an
     * event whose endDate equals date appears in neither list.
     */
    fun getPastEventsByTerm(term: String? = "", date: String): PagingSource<Int, Event>
}

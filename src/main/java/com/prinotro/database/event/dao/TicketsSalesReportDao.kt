/*
 * Lists ticket sales rows for one event, session and channel, narrowed by a substring match on
 * name; the default empty term returns every row for that key, in no guaranteed order.
 */
package com.prinotro.database.event.dao

import androidx.room.Dao
import androidx.room.Query

import com.prinotro.database.base.BaseDao
import com.prinotro.database.event.entity.TicketsSalesReport

@Dao
interface TicketsSalesReportDao : BaseDao<TicketsSalesReport> {
    @Query(
        "SELECT * FROM tickets_sales_report_table " +
                "WHERE eventId = :eventId AND sessionId = :sessionId AND channel = :channel" +
                " AND name LIKE '%' || :term || '%'"
    )
    fun getTickets(
        eventId: String,
        sessionId: String,
        channel: String,
        term: String = ""
    ): List<TicketsSalesReport>
}

/*
 * Looks up the stored sales dashboard for one event, session and channel; all three must match
 * exactly, and null is returned when no row does.
 */
package com.prinotro.database.event.dao

import androidx.room.Dao
import androidx.room.Query

import com.prinotro.database.base.BaseDao
import com.prinotro.database.event.entity.SalesReportDashboard

@Dao
interface SalesReportDashboardDao : BaseDao<SalesReportDashboard> {
    @Query(
        "SELECT * FROM sales_report_dashboard_table " +
                "WHERE eventId = :eventId AND sessionId = :sessionId AND channel = :channel"
    )
    fun getSalesReportDashboard(
        eventId: String,
        sessionId: String,
        channel: String
    ): SalesReportDashboard?
}

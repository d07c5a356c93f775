/*
 * Defines a Room table row that holds aggregate counts and amounts next to event and session
 * identifiers, all nullable with zero or empty defaults.
 */
package com.prinotro.database.event.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sales_report_dashboard_table")
class SalesReportDashboard {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new one on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Int = 0
    var eventName: String? = ""
    var eventId: String? = ""
    var sessionId: String? = ""
    var totalPrinotroTax: Float? = 0f
    var totalQuantity: Int? = 0
    var totalAvailable: Int? = 0
    var totalQuantitySold: Int? = 0
    var totalFreepass: Int? = 0
    var totalPaymentCost: Float? = 0f
    var totalSales: Float? = 0f
    var totalPendingTickets: Int? = 0
    var partialRevenue: Float? = 0f
    var tickets: String? = ""
    var channel: String? = ""
}

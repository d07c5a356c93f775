/*
 * Defines a Room table row of sales figures for one ticket type, where most totals are strings and
 * only the available and pending counts are ints.
 */
package com.prinotro.database.event.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tickets_sales_report_table")
class TicketsSalesReport {
    /**
     * Room assigns ticketSRId on insert while it is 0; typeId and id are plain columns, not part
     * of the key.
     */
    @PrimaryKey(autoGenerate = true) var ticketSRId: Long = 0
    var typeId: String = ""
    var id: String = ""
    var name: String? = ""
    var typeName: String? = ""
    var totalQuantity: String? = ""
    var totalAvailable: Int? = 0
    var totalQuantitySold: String? = ""
    var totalFreepass: String? = ""
    var totalSales: String? = ""
    var totalPrinotroTax: String? = ""
    var pendingTickets: Int? = 0
    var date: String? = ""
    var time: String? = ""
    var channel: String? = ""
}

package com.prinotro.database.event.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * date is a Long, stored in the timestamp column, while the sold and sales totals are strings.
 */
@Entity(tableName = "timeline_ticket_table")
class TimelineTicket {
    @ColumnInfo(name = "timestamp") var date: Long = 0
    @PrimaryKey(autoGenerate = true) var timelineTicketId: Long = 0
    var id: String = ""
    var typeId: String = ""
    var eventId: String? = ""
    var sessionId: String? = ""
    var name: String? = ""
    var typeName: String? = ""
    var totalQuantitySold: String? = ""
    var totalSales: String? = ""
    var channel: String? = ""
}

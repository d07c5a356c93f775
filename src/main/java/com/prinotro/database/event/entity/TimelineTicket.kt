package com.prinotro.database.event.entity

/**
 * date is a Long, while the sold and sales totals are strings.
 */
class TimelineTicket {
    var date: Long = 0
    var timelineTicketId: Long = 0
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

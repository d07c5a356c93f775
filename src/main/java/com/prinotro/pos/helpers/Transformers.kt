/*
 * Turns server responses into the app's own models: sale groups become a flat, level-sorted list
 * of tree rows for the ticket picker, dashboard and timeline JSON become database entities, and
 * date strings, calendars and Bluetooth devices become calendar days and device models. Every
 * function is a pure mapping that keeps no state between calls, so they can be called in any
 * order. The dashboard mapping returns a summary entity paired with its per-type rows, and the
 * timeline mapping expands each ticket type into one row per day.
 */
package com.prinotro.pos.helpers

import android.bluetooth.BluetoothDevice
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.toDate
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.BTVendor
import com.prinotro.database.event.entity.SalesReportDashboard
import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.database.event.entity.TimelineTicket
import com.prinotro.design.ui.treeList.TreeObject
import com.prinotro.pos.model.PaymentTicket
import com.prinotro.pos.model.PrinterData
import com.prinotro.pos.model.TicketByTypeList
import com.prinotro.pos.model.TicketList
import com.prinotro.sdk.model.request.TicketsToSell
import com.prinotro.sdk.model.response.Sale
import com.prinotro.sdk.model.response.SalesTicketTypeJSON
import com.prinotro.sdk.model.response.SessionDashboardJSON
import com.prinotro.sdk.model.response.TimelineDayJSON
import com.prinotro.sdk.model.response.TimelineTicketTypeJSON
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar

/**
 * Skips groups and types whose status shouldShow rejects, adds a ticket row per visible type, then
 * a group row and at most one single-date session per group; all multi-date datetimes from every
 * group end up in one shared "passport" session.
 */
fun List<Sale.GroupJSON>.toTreeData(): List<TreeObject> {
    val listTree = mutableListOf<TreeObject>()
    // Collected across all groups, so only one passport session is added at the end, with
    // duplicate datetimes removed.
    val listPassport = mutableListOf<String>()

    forEach { group ->
        if (!TicketList.SaleStatus.shouldShow(group.status)) {
            return@forEach
        }

        // Only the last visible single-date type in a group survives here, so a group yields at
        // most one such session.
        var sessionUnique: TicketList.Session? = null

        var sessionId = ""

        group.type.forEach { type ->
            if (!TicketList.SaleStatus.shouldShow(type.status)) {
                return@forEach
            }

            // Any count other than one, including zero dates, maps to "passport"; e.g. a type with
            // three dates gets "passport", one with a single date gets that date's id.
            sessionId = if (type.dates.size == 1) {
                type.dates[0].id.toString()
            } else {
                "passport"
            }

            listTree.add(type.toData(group.id, group.name, group.description.orEmpty(), sessionId))

            if (type.dates.size == 1) {
                sessionUnique = type.dates[0].toData()
            }

            if (type.dates.size > 1) {
                listPassport.addAll(type.dates.map { it.datetime })
            }
        }

        // The group takes the sessionId of its last visible type, or an empty string if none was
        // visible.
        listTree.add(group.toData(sessionId))
        val session = sessionUnique
        // Uses the list's equality check so a session already added by an earlier group is not
        // repeated.
        if (session != null && !listTree.contains(session)) {
            listTree.add(session)
        }
    }

    if (listPassport.isNotEmpty()) {
        listTree.add(TicketList.Session("passport", "", listPassport.distinct()))
    }

    // sortedBy is stable, so rows sharing a level keep their insertion order.
    return listTree.sortedBy { it.level() }
}

fun Sale.GroupJSON.toData(sessionId: String): TicketList.Group {
    return TicketList.Group(id.toString(), sessionId, name, status)
}

/**
 * Group fields come in as arguments so each ticket row carries its parent's id, name and
 * description.
 */
fun Sale.TicketJSON.toData(
    groupId: Long,
    groupName: String,
    groupDescription: String,
    sessionId: String
): TicketList.Ticket {
    return TicketList.Ticket(
        id.toString(),
        groupId.toString(),
        groupName,
        sessionId,
        dates.map { it.toTicketDate() },
        name,
        description.orEmpty(),
        groupDescription,
        price,
        tax,
        status,
        restrictions.maximum,
        restrictions.minimum,
        0
    )
}

fun Sale.SessionJSON.toData(): TicketList.Session {
    return TicketList.Session(id.toString(), datetime)
}

fun Sale.SessionJSON.toTicketDate(): TicketList.Date {
    return TicketList.Date(datetime)
}

/**
 * One entry per element; equal item ids are not merged.
 */
fun List<PaymentTicket>.toTickets(): List<TicketsToSell> {
    return map { TicketsToSell(it.itemId, it.quantity) }
}

fun SessionDashboardJSON.toDatabase(
    eventId: String,
    sessionId: String,
    channel: String
): Pair<SalesReportDashboard, List<TicketsSalesReport>> {
    // A missing sales block or summary yields a default entity and no ticket rows rather than
    // failing.
    val report = sales ?: return Pair(SalesReportDashboard(), emptyList())
    val summary = report.summary ?: return Pair(SalesReportDashboard(), emptyList())

    return Pair(SalesReportDashboard().apply {
        this.eventName = this@toDatabase.event.orEmpty()
        this.eventId = eventId
        this.sessionId = sessionId
        this.totalPrinotroTax = summary.totalPrinotroTax
        this.totalQuantity = summary.totalQuantity
        this.totalAvailable = summary.totalAvailable
        this.totalQuantitySold = summary.totalQuantitySold
        this.totalFreepass = summary.totalFreepass
        this.totalPaymentCost = summary.totalPaymentCost
        this.totalSales = summary.totalSales
        this.totalPendingTickets = summary.totalPendingTickets
        this.partialRevenue = summary.partialRevenue
        this.channel = channel

        // Each type id is wrapped in pipes and joined with spaces, e.g. ids 7 and 9 give "|7|
        // |9|"; a null id gives "||" and no ticket types gives an empty string.
        this.tickets = report.ticketTypes?.map { "|${it.typeId.orEmpty()}|" }
            ?.joinToString(" ").orEmpty()
    }, report.ticketTypes?.map { it.toDatabase(channel) }.orEmpty())
}

fun SalesTicketTypeJSON.toDatabase(channel: String): TicketsSalesReport {
    return TicketsSalesReport().apply {
        this.typeId = this@toDatabase.typeId.orEmpty()
        this.id = this@toDatabase.id.orEmpty()
        this.name = this@toDatabase.name
        this.typeName = this@toDatabase.typeName
        this.totalQuantity = this@toDatabase.totalQuantity
        this.totalAvailable = this@toDatabase.totalAvailable
        this.totalQuantitySold = this@toDatabase.totalQuantitySold
        this.totalSales = this@toDatabase.totalSales
        this.totalFreepass = this@toDatabase.totalFreepass
        this.totalPrinotroTax = this@toDatabase.totalPrinotroTax
        this.pendingTickets = this@toDatabase.pendingTickets
        // Without endSales both date and time stay null.
        this.date = this@toDatabase.endSales?.date
        this.time = this@toDatabase.endSales?.time
        this.channel = channel
    }
}

fun List<TimelineTicketTypeJSON>.toDatabaseReport(
    eventId: String,
    sessionId: String,
    channel: String
): List<TimelineTicket> {
    // plus builds a new list on each pass instead of changing this one.
    var individualReports = listOf<TimelineTicket>()

    forEach { ticket ->
        if (ticket.summaryByDay.isNullOrEmpty()) {
            return@forEach
        }

        individualReports = individualReports.plus(ticket.summaryByDay?.map { timeline ->
            timeline.toModel(ticket, eventId, sessionId, channel)
        }.orEmpty())
    }

    return individualReports
}

fun TimelineDayJSON.toModel(
    ticket: TimelineTicketTypeJSON,
    eventId: String,
    sessionId: String,
    channel: String
): TimelineTicket {
    return TimelineTicket().apply {
        this.id = ticket.id.orEmpty()
        this.typeId = ticket.typeId.orEmpty()
        this.eventId = eventId
        this.sessionId = sessionId
        this.name = ticket.name.orEmpty()
        this.typeName = ticket.typeName.orEmpty()
        this.totalQuantitySold = this@toModel.totalQuantitySold.orEmpty()
        this.totalSales = this@toModel.totalSales.orEmpty()
        // Parses the day with SEARCH_DATE into epoch milliseconds; a null or unparseable value
        // becomes 0.
        this.date = this@toModel.date?.toDate(FormatDate.SEARCH_DATE)?.time ?: 0L
        this.channel = channel
    }
}

fun TicketsSalesReport.toTreeData(): List<TreeObject> {
    // Returns a group row and its one child ticket, linked through the group's id; null counts
    // become zero.
    val eventGroup = TicketByTypeList.Group(id, typeName.orEmpty(), true)
    val ticket = TicketByTypeList.Ticket(
        typeId,
        eventGroup.id,
        name.orEmpty(),
        pendingTickets ?: 0,
        totalFreepass?.toInt() ?: 0,
        totalQuantitySold?.toInt() ?: 0,
        totalSales?.toFloat() ?: 0f
    )

    return listOf(eventGroup, ticket)
}

/**
 * Returns null when the string does not parse with SEARCH_DATE.
 */
fun String.toCalendarDay(): CalendarDay? {
    val date = this.toDate(FormatDate.SEARCH_DATE) ?: return null

    return Calendar.getInstance().apply {
        time = date
    }.toCalendarDay()
}

fun Calendar.toCalendarDay(): CalendarDay {
    // Calendar months start at zero, so one is added; e.g. MONTH 2 (March) is passed as 3.
    return CalendarDay.from(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
}

/**
 * Keeps only the device's address and name.
 */
fun BluetoothDevice.toPrinter() = PrinterData(address, name)

/**
 * The vendor is looked up from the device address and the profile is its major device class.
 */
fun BluetoothDevice.toModel(): BTDevice = BTDevice(
    address = address,
    name = name,
    deviceProfile = bluetoothClass.majorDeviceClass,
    vendor = BTVendor.getVendor(address)
)

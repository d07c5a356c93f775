/*
 * Reads and writes stored sales-report data by delegating each call to the dashboard,
 * ticket-report or timeline DAO. Every read is keyed by the same eventId, sessionId and channel
 * triple, which selects one session's report for one sales channel.
 */
package com.prinotro.database.event.repository

import com.prinotro.database.event.dao.SalesReportDashboardDao
import com.prinotro.database.event.dao.TicketsSalesReportDao
import com.prinotro.database.event.dao.TimelineTicketDao
import com.prinotro.database.event.entity.SalesReportDashboard
import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.database.event.entity.TimelineTicket

class SalesReportRepository(
    private val dashboardDao: SalesReportDashboardDao,
    private val ticketsDao: TicketsSalesReportDao,
    private val timelineTicketDao: TimelineTicketDao,
) {

    fun insertDashboard(dashboard: SalesReportDashboard) = dashboardDao.insert(dashboard)

    /**
     * Runs two separate DAO reads and pairs the results. The dashboard side is null when none is
     * stored, and the ticket side comes back as a list.
     */
    fun getDashboardAndTickets(
        eventId: String,
        sessionId: String,
        channel: String,
    ): Pair<SalesReportDashboard?, List<TicketsSalesReport>> {
        val dashboard = dashboardDao.getSalesReportDashboard(eventId, sessionId, channel)
        val tickets = ticketsDao.getTickets(eventId, sessionId, channel)
        return dashboard to tickets
    }

    /**
     * With term left at its default, the DAO still receives a term argument, unlike the three-key
     * overload used by getDashboardAndTickets.
     */
    fun getTickets(
        eventId: String,
        sessionId: String,
        channel: String,
        term: String = "",
    ): List<TicketsSalesReport> = ticketsDao.getTickets(eventId, sessionId, channel, term)

    fun insertTickets(tickets: List<TicketsSalesReport>) = ticketsDao.insertAll(tickets)

    fun insertTimelineTickets(tickets: List<TimelineTicket>) = timelineTicketDao.insertAll(tickets)

    fun getTimeline(eventId: String, sessionId: String, channel: String, from: Long): List<TimelineTicket> =
        timelineTicketDao.getTicketsByPeriod(eventId, sessionId, channel, from)

}

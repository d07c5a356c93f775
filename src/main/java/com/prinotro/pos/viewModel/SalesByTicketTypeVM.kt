/*
 * Builds an expandable tree of ticket sales for one event and session from the local event
 * database. setData must run before getTicketsFromDB, which reads the event and session ids.
 * Report rows become TreeObjects that replace the TreeRoot's contents. Open and close actions
 * change the same root, and both paths call update afterwards, which is where the list from
 * getRootList gets its new state.
 */
package com.prinotro.pos.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.database.event.EventDatabase
import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.database.event.repository.SalesReportRepository
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeObject
import com.prinotro.design.ui.treeList.TreeRoot
import com.prinotro.pos.helpers.toTreeData

class SalesByTicketTypeVM(app: Application) : BaseViewModel(app) {

    private lateinit var eventId: String
    private lateinit var dbSessionId: String
    private var sessionId: String? = null
    /**
     * Holds the tree nodes and their open or closed state between queries and node toggles.
     */
    private val root = TreeRoot()

    private val reportRepository: SalesReportRepository

    init {
        val database = EventDatabase.getDatabase(app)
        val dashboardDao = database.salesReportDashboardDao()
        val ticketDao = database.ticketsSalesReportDao()
        val timelineDao = database.timelineTicketsDao()

        reportRepository = SalesReportRepository(
            dashboardDao,
            ticketDao,
            timelineDao
        )
    }

    fun setData(eventId: String, sessionId: String) {
        this.eventId = eventId
        this.sessionId = sessionId
        // A session id of "0" is stored for queries as "allSessions"; any other id is used as
        // given.
        dbSessionId = if (sessionId == "0") "allSessions" else sessionId
    }

    fun getRootList(): MutableLiveData<List<TreeData>> {
        return root.getList()
    }

    fun setNodeOpen(open: Boolean, path: List<String>) {
        if (open) {
            root.openNode(path)
        } else {
            root.closeNode(path)
        }

        root.update()
    }

    fun getTicketsFromDB(channel: String, term: String = "") {
        // Reports are sorted by totalSales, highest first, and each one's tree data is appended in
        // that order. The stable sort by level then puts all lower levels first while keeping
        // sales order inside each level: reports with totals 80 and 50 keep the 80 entries ahead
        // at every level.
        val list: List<TreeObject> = reportRepository
            .getTickets(eventId, dbSessionId, channel, term)
            .sortedByDescending {
                it.totalSales
            }
            .fold(listOf()) { acc: List<TreeObject>, reportTicket: TicketsSalesReport ->
                acc + reportTicket.toTreeData()
            }
            .sortedBy {
                it.level()
            }
        // The old nodes are removed before the new ones are inserted, so a new search or channel
        // replaces the tree instead of adding to it.
        root.removeAllNodes()
        root.insertNodes(list)
        root.update()
    }
}

/*
 * Loads an event's ticket sessions and passports through TicketsAPI into a TreeRoot that the UI
 * observes, and keeps a cart in LiveData that is separate from the tree. The anonymous callback
 * receives each downloaded page, copies quantities already in the cart onto the new nodes, and
 * tracks the two downloads with a pair of flags. The final tree cleanup and onFinishDownload
 * happen only once both the sessions and passports downloads have finished. setData must run
 * before updateTickets, updatePassports or validate, because those calls read the lateinit eventId
 * and userToken.
 */
package com.prinotro.pos.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeRoot
import com.prinotro.pos.helpers.toTreeData
import com.prinotro.pos.model.CartInfos
import com.prinotro.pos.model.GetTicketsRequest
import com.prinotro.pos.model.PaymentTicket
import com.prinotro.pos.model.TicketList
import com.prinotro.pos.repository.TicketsAPI
import com.prinotro.pos.repository.ValidateTicketsAPI
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.ValidateTicketsRequest
import com.prinotro.sdk.model.response.Sale

class TicketListVM(app: Application) : BaseViewModel(app) {

    private companion object {
        /**
         * These sessionId values tell the two downloads apart when the callback reports on them.
         */
        const val PASSPORTS 	= "passports"
        const val ALL_SESSIONS 	= "0"
        const val DEFAULT_QUANTITY = 0
    }

    /**
     * TicketsAPI calls these methods while it downloads, and they update the tree, the flags and
     * the UI hooks.
     */
    private val callback = object : TicketsAPI.Callback {
        override fun onDownloadPage(tickets: List<Sale.GroupJSON>) {
            val nodes = tickets.toTreeData().toMutableList()

            // Once any group requires a CPF validation, the dialog flag stays on
            if (!showDocumentDialogByTickets) {
                // Set to true when any ticket type in any group of this page has
                // validationCpfTicket.
                showDocumentDialogByTickets = tickets
                    .filter { group -> group.type.any { it.validationCpfTicket } }
                    .isNotEmpty()
            }

            // Restore the quantities already in the cart onto the downloaded nodes
            cartInfos.value?.tickets?.keys?.forEach { key ->

                val ticket = nodes.firstOrNull { it is TicketList.Ticket && it.id == key } as? TicketList.Ticket ?: return@forEach
                // Adds the cart quantity on top of the counters of the ticket, its group and its
                // session. For example, a cart quantity of 3 raises all three counters by 3.
                val quantity = cartInfos.value!!.tickets[key]?.quantity ?: return@forEach

                ticket.quantity = quantity
                nodes[nodes.indexOfFirst { it.id() == ticket.id }] = ticket

                // path()[1] is used as the group id and path()[0] as the session id; if a node is
                // missing or has a different type, the rest of that key is skipped.
                val group = nodes.firstOrNull { it.id() == ticket.path()[1] } as? TicketList.Group ?: return@forEach
                group.quantity += quantity

                val session = nodes.firstOrNull { it.id() == ticket.path()[0] } as? TicketList.Session ?: return@forEach
                session.quantity += quantity
            }

            // A page's nodes reach the tree only here, after the cart quantities have been
            // applied.
            root.insertNodes(nodes)
        }

        override fun onStartDownload(sessionId: String) {
            // ALL_SESSIONS is the sessionId used by updateTickets, so this tracks the sessions
            // download.
            if (sessionId == ALL_SESSIONS) finishedSessions = false
            if (sessionId == PASSPORTS) finishedPassport = false

            // isUpdating stays true while either download is still running.
            isUpdating.value = !finishedPassport || !finishedSessions
        }

        override fun onFinishDownload(sessionId: String, successfully: Boolean) {
            if (sessionId == ALL_SESSIONS) finishedSessions = true
            if (sessionId == PASSPORTS) finishedPassport = true

            // For example, if sessions have finished but passports have not, isUpdating stays
            // true.
            isUpdating.value = !(finishedPassport && finishedSessions)

            root.update()

            // Once both are done, the tree is collapsed, a single node is opened if it is the only
            // one, and the UI gets the node count plus the success flag of this last finishing
            // download.
            if (finishedSessions && finishedPassport) {
                root.closeAll()
                root.openIfSingle()
                root.update()
                onFinishDownload(root.nodes.size, successfully)
            }
        }

        override fun onNetworkError(failure: String) {
            onConnectionError()
        }

        override fun onError(error: APIError) {
            onApiError(error.message)
            LogHandler.logError(error)
        }
    }

    private lateinit var eventId: String
    private lateinit var userToken: String

    private var finishedSessions 		= false
    private var finishedPassport 		= false

    /**
     * The callback must be declared above this line, because properties initialize in order and
     * TicketsAPI receives the callback at construction.
     */
    private val ticketService = TicketsAPI(ServiceManager.service.ticketList, app, callback)
    private val validateTicketsService = ValidateTicketsAPI(ServiceManager.service.pos, app)

    private val root: TreeRoot = TreeRoot()

    var cartInfos: MutableLiveData<CartInfos> = MutableLiveData()

    val isUpdating = MutableLiveData<Boolean>()
    /**
     * UI hooks that do nothing until a screen assigns them.
     */
    var onFinishDownload: (count: Int, initialLoading: Boolean) -> Unit = { _: Int, _: Boolean -> }
    var onConnectionError: () -> Unit = {}
    var onApiError: (message: String) -> Unit = {}

    var customerDocument: String? = null
    var customerName: String? = null
    var isCustomerForeign: Boolean = false
    /**
     * The callback only ever turns this on, so the caller must reset it.
     */
    var showDocumentDialogByTickets: Boolean = false

    fun setData(eventId: String, userToken: String) {
        this.eventId = eventId
        this.userToken = userToken
    }

    fun getTickets(): MutableLiveData<List<TreeData>> = root.list

    fun cancel() {
        ticketService.cancel()
    }

    fun updateTickets(dateToFilter: String? = null,
                      nameToFilter: String? = null,
                      hidePastSessions: Boolean = false) {

        val request = GetTicketsRequest(
            eventId = eventId,
            sessionId = ALL_SESSIONS,
            userToken = userToken,
            dateToFilter = dateToFilter,
            nameToFilter = nameToFilter,
            hidePastSessions = hidePastSessions
        )

        ticketService.getTickets(request, 5)
    }

    fun updatePassports(dateToFilter: String? = null,
                        nameToFilter: String? = null,
                        hidePastSessions: Boolean = false) {

        val request = GetTicketsRequest(
            eventId = eventId,
            sessionId = PASSPORTS,
            userToken = userToken,
            dateToFilter = dateToFilter,
            nameToFilter = nameToFilter,
            hidePastSessions = hidePastSessions
        )

        ticketService.getTickets(request, 2)
    }

    /**
     * Both the tree counters along the path and the cart are updated, so the two stay in step.
     */
    fun addTicket(count: Int, path: List<String>, ticket: TicketList.Ticket) {
        root.add(count, path)
        addToCart(count, ticket)
    }

    fun removeTicket(count: Int, path: List<String>, ticket: TicketList.Ticket) {
        root.remove(count, path)
        removeFromCart(count, ticket)
    }

    fun clear() {
        // Clears the tree nodes without touching the cart.
        root.nodes.clear()
        root.update()
    }

    fun setNodeOpen(open: Boolean, path: List<String>) {
        when (open) {
            true -> root.openNode(path)
            else -> root.closeNode(path)
        }
        root.update()
    }

    private fun addToCart(count: Int, ticket: TicketList.Ticket) {

        // A ticket not yet in the cart starts at DEFAULT_QUANTITY and then gets count added.
        val info = cartInfos.value ?: CartInfos()
        val item = info.tickets[ticket.id]
            ?: PaymentTicket(
                groupId = ticket.groupId,
                itemId = ticket.id,
                group = ticket.groupName,
                item = ticket.name,
                quantity = DEFAULT_QUANTITY,
                price = ticket.price,
                dates = ticket.dates.map { session -> session.dateTime }
            )

        item.quantity += count
        info.tickets[ticket.id] = item

        // Totals are recomputed over every cart item. For example, 2 tickets at 10.0 and 1 at 5.0
        // give totalQuantity 3 and total 25.0.
        info.totalQuantity = info.tickets.values.sumBy { it.quantity }
        info.total = info.tickets.values.sumByDouble { it.quantity * it.price }

        // The same CartInfos instance is changed in place and posted to the main thread.
        cartInfos.postValue(info)
    }

    private fun removeFromCart(count: Int, ticket: TicketList.Ticket) {

        // Does nothing if there is no cart or the ticket is not in it.
        val info = cartInfos.value ?: return
        val item = info.tickets[ticket.id] ?: return

        item.quantity -= count

        // An item whose quantity drops to zero or below is removed. For example, 2 minus 3 gives
        // -1, so the item is removed.
        if (item.quantity <= 0) info.tickets.remove(ticket.id)
        else info.tickets[ticket.id] = item

        info.totalQuantity = info.tickets.values.sumBy { it.quantity }
        info.total = info.tickets.values.sumByDouble { it.quantity * it.price }

        cartInfos.postValue(info)
    }

    fun deleteCart() {
        // Uses setValue, which LiveData only allows on the main thread.
        cartInfos.value = CartInfos()
    }

    fun clearCustomerInfo() {
        customerDocument = null
        customerName = null
        isCustomerForeign = false
    }

    fun validate() {
        val ticketIdAmountList = mutableListOf<ValidateTicketsRequest.Ticket>()

        // Each cart item becomes one request entry with its itemId and quantity; an empty or
        // missing cart sends an empty list.
        cartInfos.value?.tickets?.entries?.forEach { entry ->
            ticketIdAmountList.add(
                ValidateTicketsRequest.Ticket(
                    itemId = entry.value.itemId,
                    amount = entry.value.quantity
                )
            )
        }

        // A null customer document is sent as an empty string.
        val document = customerDocument.orEmpty()
        validateTicketsService.validate(
            eventId,
            userToken,
            document,
            ticketIdAmountList,
            onFinishValidation::postValue,
            {
                onValidateNetworkError.postValue(true)
            },
            onValidateApiError::postValue
        )
    }

    /**
     * Validation outcomes are posted to these LiveData from the validation service's callbacks.
     */
    var onFinishValidation = MutableLiveData<Boolean>()
    var onValidateNetworkError = MutableLiveData<Boolean>()
    var onValidateApiError = MutableLiveData<APIError>()
}

/*
 * Holds a TicketListActivity as receiver and passes each ticket it is invoked with to that
 * activity's showTicketInfo, describing itself as a one-argument reference to that method.
 */
package com.prinotro.pos.ui.ticketlist

import com.prinotro.pos.model.TicketList
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TicketListActivity.showTicketInfo
internal class ShowTicketInfoRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, TicketListActivity::class.java, "showTicketInfo",
    "showTicketInfo(Lcom/prinotro/pos/model/TicketList\$Ticket;)V", 0
), Function1<TicketList.Ticket, Any?> {
    override fun invoke(ticket: TicketList.Ticket) {
        (receiver as TicketListActivity).showTicketInfo(ticket)
    }
}

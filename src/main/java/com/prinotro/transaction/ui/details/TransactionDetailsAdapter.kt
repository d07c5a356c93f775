/*
 * Shows one row per ticket of a transaction and binds each row through TransactionDetailsVH. A
 * caller pushes the status, the tickets and three visibility flags through loadItems, and the
 * adapter keeps them as shared state. On bind it hands the same status and flags to every row,
 * together with the two click callbacks given at construction. Those callbacks receive a ticket
 * code or a ticket id.
 */
package com.prinotro.transaction.ui.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.transaction.R
import com.prinotro.transaction.helpers.TransactionStatus
import com.prinotro.transaction.model.data.Ticket

class TransactionDetailsAdapter(
    private val onEntranceSelected: (ticketCode: String) -> Unit,
    private val onTransferSelected: (ticketId: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Ticket> = emptyList()

    private var transactionStatus: TransactionStatus = TransactionStatus.UNDEFINED

    private var canSeeTicketCode: Boolean = false

    private var canSeeCheckinHistory: Boolean = false

    private var canSeeTransferHistory: Boolean = false

    /**
     * Replaces all row state at once, and a null ticket list becomes empty so the list shows zero
     * rows.
     */
    fun loadItems(
        status: TransactionStatus,
        tickets: List<Ticket>?,
        canSeeTicketCode: Boolean,
        canSeeCheckinHistory: Boolean,
        canSeeTransferHistory: Boolean
    ) {
        transactionStatus = status
        items = tickets.orEmpty()
        this.canSeeTicketCode = canSeeTicketCode
        this.canSeeCheckinHistory = canSeeCheckinHistory
        this.canSeeTransferHistory = canSeeTransferHistory

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.row_item_details, false)

        return TransactionDetailsVH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates TransactionDetailsVH.
        val item: Ticket = items[position]

        (holder as TransactionDetailsVH).bindItem(
            transactionStatus,
            item,
            canSeeTicketCode,
            canSeeCheckinHistory,
            canSeeTransferHistory,
            onEntranceSelected,
            onTransferSelected
        )
    }

    override fun getItemCount(): Int = items.count()
}

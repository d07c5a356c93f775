/*
 * Shows a fixed list of tickets as refund rows and passes each row one shared flag that controls
 * whether ticket codes are displayed. loadItems replaces both the list and the flag, then redraws
 * every row, and the list stays empty until it is called.
 */
package com.prinotro.transaction.ui.refund

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.Ticket

class TransactionRefundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var userTickets: List<Ticket> = emptyList()
    private var shouldShowCode = false

    fun loadItems(userTickets: List<Ticket>, shouldShowCode: Boolean) {
        this.userTickets = userTickets
        this.shouldShowCode = shouldShowCode
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.row_item_refund, false)
        return TransactionRefundVH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TransactionRefundVH.
        val ticket = userTickets[position]
        (holder as TransactionRefundVH).bindItem(ticket, shouldShowCode)
    }

    override fun getItemCount(): Int = userTickets.size
}

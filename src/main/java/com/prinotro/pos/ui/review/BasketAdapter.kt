/*
 * Shows payment tickets as rows of a RecyclerView, each row inflated from row_basket_ticket and
 * filled by PaymentTicketVH. The event currency and timezone from the constructor go to every row
 * holder. The list starts empty until load is called.
 */
package com.prinotro.pos.ui.review

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.pos.R
import com.prinotro.pos.model.PaymentTicket
import com.prinotro.pos.ui.viewHolder.PaymentTicketVH

class BasketAdapter(private val eventCurrency: String?,
                    private val eventTimezone: String): RecyclerView.Adapter<PaymentTicketVH>() {

    private var items: List<PaymentTicket> = emptyList()

    /**
     * Swaps in the whole list by reference and redraws every row, with no per-item change
     * tracking.
     */
    fun load(tickets: List<PaymentTicket>) {
        items = tickets
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTicketVH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_basket_ticket, parent, false)
        return PaymentTicketVH(itemView, eventCurrency, eventTimezone)
    }

    override fun onBindViewHolder(holder: PaymentTicketVH, position: Int) {
        holder.bindItem(items[position])
    }

}

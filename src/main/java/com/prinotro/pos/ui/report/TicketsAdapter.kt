/*
 * Binds each ticket-type sales row to a list item and pairs it with the colour at the same index.
 */
package com.prinotro.pos.ui.report

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.design.helper.inflate
import com.prinotro.pos.R
import com.prinotro.pos.ui.viewHolder.SalesReportTicketVH

class TicketsAdapter(val context: Context) :
    RecyclerView.Adapter<SalesReportTicketVH>() {

    private var items: List<TicketsSalesReport> = listOf()
    /**
     * Set only by loadItems, and it must hold at least as many entries as items, because
     * onBindViewHolder indexes it by position.
     */
    private lateinit var colors: IntArray

    /**
     * Before loadItems runs, the list is empty, so no binding reads the unset colors.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SalesReportTicketVH, position: Int) {
        val ticket = items[position]
        holder.bindTicket(ticket, colors[position])
    }

    fun loadItems(tickets: List<TicketsSalesReport>, colors: IntArray) {
        items = tickets
        this.colors = colors
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesReportTicketVH {
        val view = parent.inflate(R.layout.row_sales_report_ticket_type)
        return SalesReportTicketVH(view)
    }
}

/*
 * Shows one row for each chart detail ticket, in the order given. loadItems replaces the whole
 * list and redraws it. Each row's view is inflated through the design module's inflate extension
 * and handed to its holder together with the adapter's context.
 */
package com.prinotro.pos.ui.report

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.pos.R
import com.prinotro.pos.model.ChartDetailTicket
import com.prinotro.pos.ui.viewHolder.ChartDetailTicketVH

class ChartDetailAdapter(val context: Context) : RecyclerView.Adapter<ChartDetailTicketVH>() {

    private var items = listOf<ChartDetailTicket>()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ChartDetailTicketVH, position: Int) {
        holder.bindTicket(items[position])
    }

    fun loadItems(tickets: List<ChartDetailTicket>) {
        // The list is stored as given, not copied, so later changes to it show only after the next
        // redraw.
        this.items = tickets
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartDetailTicketVH {
        val liner = parent.inflate(R.layout.row_chart_detail_ticket)
        return ChartDetailTicketVH(liner, context)
    }
}

/*
 * Shows the report's OnlineReportItem rows as a flat list: entries with isGroup are headers drawn
 * by GroupItemVH, and the rest are tickets drawn by TicketItemVH. Both use the same two row
 * layouts as the guest-type list. loadItems swaps the whole list and redraws it. Ticket rows
 * alternate a lighted flag that restarts after every header.
 */
package com.prinotro.entrance.ui.report.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.entrance.R
import com.prinotro.entrance.model.data.OnlineReportItem
import com.prinotro.entrance.ui.viewHolder.report.GroupItemVH
import com.prinotro.entrance.ui.viewHolder.report.TicketItemVH

private const val TYPE_HEADER = 0
private const val TYPE_ITEM = 1

internal class ItemListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<OnlineReportItem>()
    /**
     * Set across binds. A ticket gets the value left by the row bound just before it, so the
     * shading depends on bind order.
     */
    private var lighted = false

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Each position must resolve to the same type here and in onBindViewHolder, so that the
        // casts there match the holder built in onCreateViewHolder.
        return if (!items[position].isGroup) TYPE_ITEM else TYPE_HEADER
    }

    /**
     * The caller's list is kept as given, without a copy, and every row is redrawn.
     */
    fun loadItems(gustTypesList: List<OnlineReportItem>) {
        items = gustTypesList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutId = if (viewType == TYPE_HEADER) {
            R.layout.row_entrance_report_type_group
        } else {
            R.layout.row_entrance_report_type_item
        }

        val view = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)

        return if (viewType == TYPE_HEADER) {
            GroupItemVH(view, context)
        } else {
            TicketItemVH(view, context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                (holder as GroupItemVH).bindRow(items[position])
                // The first ticket under each group starts unlighted.
                lighted = false
            }

            else -> {
                (holder as TicketItemVH).bindRow(items[position], lighted)
                // Alternates shading for the tickets that follow within the same group.
                lighted = !lighted
            }
        }
    }
}

/*
 * Feeds ReportVisits rows into a RecyclerView, with one row_item_visits view per item bound
 * through VisitsReportVH.
 */
package com.prinotro.report.ui.visitsReport

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.report.R
import com.prinotro.report.model.data.ReportVisits

internal class VisitsReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<ReportVisits>()

    /**
     * Replaces the whole list and redraws every row; infix lets callers write adapter loadItems
     * data.
     */
    infix fun loadItems(items: List<ReportVisits>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = parent.inflate(R.layout.row_item_visits, false)
        return VisitsReportVH(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates VisitsReportVH.
        val item = items[position]
        (holder as VisitsReportVH).bindItem(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Adapter over a list of Report items, each shown in a TransactionReportVH inflated from
 * row_item_report. loadItems swaps in a whole new list and redraws every row. The cast in
 * onBindViewHolder holds only because onCreateViewHolder builds nothing but TransactionReportVH.
 */
package com.prinotro.transaction.ui.report

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.Report

class TransactionReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Report> = listOf()

    fun loadItems(items: List<Report>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TransactionReportVH(parent.inflate(R.layout.row_item_report, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TransactionReportVH).bindItem(items[position])
    }

    override fun getItemCount() = items.size
}

/*
 * Shows one checkbox row per StatusReport and writes checkbox changes straight back into the list
 * it was given. No rows appear until loadItems supplies a list; after that, every check change
 * passes the whole changed list to onSelect.
 */
package com.prinotro.transaction.ui.reportFilter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.transaction.R
import com.prinotro.transaction.databinding.RowItemFilterBinding
import com.prinotro.transaction.model.data.StatusReport

class TransactionReportFilterAdapter(
    private val onSelect: (List<StatusReport>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<StatusReport> = emptyList()

    fun loadItems(statusList: List<StatusReport>) {
        items = statusList
        // Keeps the caller's list reference, not a copy, and redraws every row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionReportFilterVH(parent.inflate(R.layout.row_item_filter, false))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val statusReport = items[position]
        (holder as TransactionReportFilterVH).apply {
            // Removes the recycled row's old listener first, so setting isChecked during binding
            // does not change the previous item's flag.
            RowItemFilterBinding.bind(holder.itemView).checkboxFilter.setOnCheckedChangeListener(null)
            bindStatusReport(statusReport)
            setCheckListener(holder, position)
        }
    }

    private fun setCheckListener(holder: TransactionReportFilterVH, position: Int) {
        RowItemFilterBinding.bind(holder.itemView).checkboxFilter.apply {
            // The position is captured at bind time and used to index items when the box changes.
            setOnCheckedChangeListener { _, isChecked ->
                items[position].isSelected = isChecked
                onSelect(items)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

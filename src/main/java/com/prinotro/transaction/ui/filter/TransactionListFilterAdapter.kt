/*
 * Shows statuses as checkbox rows and reports the whole list to onSelect whenever a box changes.
 * Each change writes isSelected directly into the Status object at that position and then passes
 * the same items list. The caller therefore receives the shared, mutated objects rather than
 * copies.
 */
package com.prinotro.transaction.ui.filter

import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.design.helper.inflate
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.Status

class TransactionListFilterAdapter(private val onSelect: (List<Status>) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Status> = listOf()

    fun loadItems(statusList: List<Status>) {
        items = statusList
        // All rows are rebound because the new list may differ in both size and content.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.row_item_filter, false)
        return TransactionListFilterVH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val status = items[position]
        // Without this step, a recycled checkbox could fire the listener from its previous row if
        // bindStatus changes its state. That listener would write into another position's Status
        // and call onSelect during binding.
        holder.itemView.findViewById<CheckBox>(R.id.checkbox_filter)!!.setOnCheckedChangeListener(null)
        (holder as TransactionListFilterVH).bindStatus(status)
        // Set after bindStatus; the listener from this view's previous row is cleared before binding.
        setCheckListener(holder, position)
    }

    /**
     * The captured position indexes whatever items list is current when the box is toggled;
     * loadItems rebinds every row, so the captured positions are refreshed.
     */
    private fun setCheckListener(vh: TransactionListFilterVH, position: Int) {
        vh.itemView.findViewById<CheckBox>(R.id.checkbox_filter)!!.setOnCheckedChangeListener { _, isChecked ->
            items[position].isSelected = isChecked
            onSelect(items)
        }
    }

    override fun getItemCount(): Int = items.size
}

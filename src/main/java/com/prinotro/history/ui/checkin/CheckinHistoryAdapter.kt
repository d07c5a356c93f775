/*
 * Lists check-in records in a RecyclerView using two row layouts. Checked entries use the checked
 * layout and holder, and all others use the valid layout and holder. loadItems replaces the whole
 * list and redraws it. View type, holder creation and binding all branch on the same checked flag.
 */
package com.prinotro.history.ui.checkin

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.history.R
import com.prinotro.history.model.data.Checkin

private const val TYPE_CHECKED = 0
private const val TYPE_VALID = 1

class CheckinHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Checkin> = listOf()

    fun loadItems(items: List<Checkin>) {
        // The list reference is stored as passed, and notifyDataSetChanged makes every visible row
        // rebind.
        this.items = items
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.checked) TYPE_CHECKED else TYPE_VALID
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_CHECKED) R.layout.item_row_checked_checkin else R.layout.item_row_valid_checkin
        val layoutInflated = parent.inflate(layout, attachToParent = false)
        return if (viewType == TYPE_CHECKED) CheckinHistoryCheckedVH(layoutInflated)
        else CheckinHistoryValidVH(layoutInflated)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The view type is recomputed from the same item, so the holder here is the class
        // onCreateViewHolder built for that type and the cast matches.
        if(getItemViewType(position) == TYPE_CHECKED ) (holder as CheckinHistoryCheckedVH).bindItem(item)
        else (holder as CheckinHistoryValidVH).bindItem(item)
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Lists transfers with two row layouts: the first item uses the holder layout and view holder, and
 * every later item uses the user layout. getItemViewType decides by position alone, so the casts
 * in onBindViewHolder match the holder that onCreateViewHolder built for that type.
 */
package com.prinotro.history.ui.transfer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.history.R
import com.prinotro.history.model.data.Transfer

private const val TYPE_HOLDER = 0
private const val TYPE_USER = 1

class TransferHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<Transfer>()

    /**
     * Replaces the whole list and redraws every row. With three transfers, row 0 binds
     * TransferHistoryHolderVH and rows 1 and 2 bind TransferHistoryUserVH; an empty list shows no
     * rows.
     */
    fun loadItems(items: List<Transfer>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val isHolder = viewType == TYPE_HOLDER
        val layout = if (isHolder) {
            R.layout.item_row_holder_transfer
        } else {
            R.layout.item_row_user_transfer
        }

        val view = parent.inflate(layout, attachToParent = false)

        return if (isHolder) {
            TransferHistoryHolderVH(view)
        } else {
            TransferHistoryUserVH(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val type = getItemViewType(position)

        if (type == TYPE_HOLDER) {
            (holder as TransferHistoryHolderVH).bindItem(item)
        } else {
            (holder as TransferHistoryUserVH).bindItem(item)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HOLDER
        } else {
            TYPE_USER
        }
    }
}

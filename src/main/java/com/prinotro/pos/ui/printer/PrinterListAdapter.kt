/*
 * Lists Bluetooth devices sorted by name under one header row that shows the given title. Position
 * 0 is always the header, and the device at position p is items[p - 1]. When there are no devices
 * the list shows nothing at all, not even the header. A tap on a device row is passed to onClick
 * by the row's holder.
 */
package com.prinotro.pos.ui.printer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.pos.R
import com.prinotro.pos.ui.viewHolder.HeaderVH
import com.prinotro.pos.ui.viewHolder.PrinterVH

private const val TYPE_HEADER = 0
private const val TYPE_ITEM = 1

class PrinterListAdapter(
        private val onClick: (BTDevice) -> Unit,
        private val title: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var items: List<BTDevice> = emptyList()
    private var header: HeaderVH? = null

    fun loadItems(list: List<BTDevice>) {
        // sortedBy returns a new list, so the caller's list keeps its order.
        this.items = list.sortedBy { item -> item.name }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = when (viewType) {
            TYPE_HEADER -> R.layout.header_devices_list
            else -> R.layout.row_pos_printer
        }

        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return when (viewType) {
            // The header holder is also stored in the header field.
            TYPE_HEADER -> HeaderVH(view).also { header = it }
            else -> PrinterVH(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> (holder as HeaderVH).setTitle(title)
            else -> (holder as PrinterVH).loadPrinter(items[position - 1], onClick)
        }
    }

    // The header row is only shown when there are devices to list
    override fun getItemCount(): Int {
        return when (items.isEmpty()) {
            // With three devices the count is 4: the header plus three rows.
            true -> 0
            else -> items.count() + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Only position 0 is a header, which getItemCount guarantees exists whenever any row
            // is shown.
            0 -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }
}

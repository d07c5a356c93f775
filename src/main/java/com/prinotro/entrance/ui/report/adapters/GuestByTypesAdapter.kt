/*
 * Shows GuestByType rows as a flat list in which group entries are headers and all other entries
 * are items. The layout and view holder are chosen from isGroup. loadItems replaces the list and
 * redraws every row. Item rows get an alternating lighted flag that is reset after each header, so
 * shading restarts within each group.
 */
package com.prinotro.entrance.ui.report.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.entrance.R
import com.prinotro.entrance.model.data.GuestByType
import com.prinotro.entrance.ui.viewHolder.report.GuestTypeGroupVH
import com.prinotro.entrance.ui.viewHolder.report.GuestTypeItemVH

private const val TYPE_HEADER = 0
private const val TYPE_ITEM = 1

internal class GuestByTypesAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<GuestByType>()
    /**
     * Carried between binds. An item receives the value left by whichever row was bound just
     * before it, so the shading follows bind order rather than position alone.
     */
    private var lighted = false

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // An entry with isGroup true is a header.
        return if (!items[position].isGroup) TYPE_ITEM else TYPE_HEADER
    }

    fun loadItems(gustTypesList: List<GuestByType>) {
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
            GuestTypeGroupVH(view, context)
        } else {
            GuestTypeItemVH(view, context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                (holder as GuestTypeGroupVH).bindRow(items[position])
                // Resetting here makes the first item after each header unlighted.
                lighted = false
            }

            else -> {
                (holder as GuestTypeItemVH).bindRow(items[position], lighted)
                // Flipping after each item alternates the shading: false, true, false and so on.
                lighted = !lighted
            }
        }
    }
}

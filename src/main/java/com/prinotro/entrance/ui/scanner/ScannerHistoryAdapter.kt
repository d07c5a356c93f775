/*
 * Shows the scanner history, one row per HistoryTicket, with an optional loader row at the end.
 * The integer view type of each ticket is mapped back through HistoryType to pick both a layout
 * and a view holder. loadItems and setLoading each redraw the whole list. Rows slide in from the
 * bottom the first time a position beyond any earlier one is bound.
 */
package com.prinotro.entrance.ui.scanner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.entrance.R
import com.prinotro.entrance.model.data.HistoryType
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryTicket
import com.prinotro.entrance.ui.viewHolder.history.HistoryVH
import com.prinotro.entrance.ui.viewHolder.history.InvalidHistoryVH
import com.prinotro.entrance.ui.viewHolder.history.LoaderVH
import com.prinotro.entrance.ui.viewHolder.history.RefundedHistoryVH
import com.prinotro.entrance.ui.viewHolder.history.ValidHistoryVH
import com.prinotro.entrance.ui.viewHolder.history.ValidatedHistoryVH
import com.prinotro.entrance.ui.viewHolder.history.WrongLineHistoryVH

/**
 * onClick is handed to every bound history row together with the guest-code flag.
 */
internal class ScannerHistoryAdapter(
        val context: Context,
        private val onClick: (guest: Guest) -> Unit
) : RecyclerView.Adapter<HistoryVH>() {

    /**
     * Read at each bind; changing it does not notify, so rows show the new value only when they
     * are next bound.
     */
    var showCode = false
    private var items = listOf<HistoryTicket>()
    private var isLoading = false
    /**
     * The highest position animated so far. It is never reset when a new list is loaded, so only
     * positions past the old highest one animate.
     */
    private var lastPosition = -1

    /**
     * Receives a new history and check difference with current one
     * @return true if history has been increased
     */
    fun loadItems(history: List<HistoryTicket>): Boolean {
        // Only the sizes are compared: a new list of the same length with different content
        // returns false, and a shorter one also returns false.
        val isIncreased = history.size > items.size
        items = history
        notifyDataSetChanged()
        return isIncreased
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
        notifyDataSetChanged()
    }

    /**
     * The loader row adds one position after the last ticket.
     */
    override fun getItemCount(): Int = items.size + if (isLoading) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
        val type = HistoryType.getType(viewType)
        val layout = when (type) {
            HistoryType.VALID -> R.layout.row_scanner_valid
            HistoryType.VALIDATED -> R.layout.row_scanner_validated
            HistoryType.WRONG_LINE -> R.layout.row_scanner_wrong_line
            HistoryType.INVALID -> R.layout.row_scanner_invalid
            // Cancelled tickets use the valid layout but are bound by InvalidHistoryVH below.
            HistoryType.CANCELLED -> R.layout.row_scanner_valid
            HistoryType.LOADING -> R.layout.row_scanner_loading
            HistoryType.REFUNDED -> R.layout.row_scanner_refunded
        }

        val view = LayoutInflater.from(parent.context)
                .inflate(layout, parent, false)

        return when (type) {
            HistoryType.VALID -> ValidHistoryVH(view)
            HistoryType.VALIDATED -> ValidatedHistoryVH(view)
            HistoryType.WRONG_LINE -> WrongLineHistoryVH(view)
            HistoryType.INVALID -> InvalidHistoryVH(view)
            HistoryType.CANCELLED -> InvalidHistoryVH(view)
            HistoryType.LOADING -> LoaderVH(view)
            HistoryType.REFUNDED -> RefundedHistoryVH(view)
        }
    }

    override fun onBindViewHolder(holder: HistoryVH, position: Int) {

        // The loader row has no ticket, so only its animation is started.
        if (isLoading && position == items.size) {
            setAnimation(holder, position)
            return
        }

        holder.bindItem(items[position], context, onClick, showCode)
        setAnimation(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // The index equal to the list size can only be reached while loading, because only then is
        // it counted in getItemCount.
        return if (position == items.size) {
            HistoryType.LOADING.index
        } else {
            // A ticket with a null type gives -1, which is passed to HistoryType.getType when its
            // holder is created.
            items[position].type ?: -1
        }
    }

    private fun setAnimation(holder: HistoryVH, position: Int) {

        // Skips positions already animated, so scrolling back up does not replay the slide-in.
        if (position <= lastPosition) return

        lastPosition = position

        // A fresh animation is loaded for each newly reached position.
        val animation = AnimationUtils.loadAnimation(context, R.anim.from_bottom)
        holder.view.startAnimation(animation)
    }
}

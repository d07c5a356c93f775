/*
 * Gives every scan-history row holder one shared bind entry point, so an adapter can bind any row
 * kind through the same call.
 */
package com.prinotro.entrance.ui.viewHolder.history

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryTicket

abstract class HistoryVH(
        val view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Receives the entry, a context, a guest click callback and whether to show the full code.
     */
    abstract fun bindItem(history: HistoryTicket, context: Context, onClick: (Guest) -> Unit, showCode: Boolean)

}

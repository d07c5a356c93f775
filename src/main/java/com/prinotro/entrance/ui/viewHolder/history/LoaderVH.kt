/*
 * Holder whose bindItem sets nothing, so the row keeps its inflated layout unchanged whatever
 * history entry it is given.
 */
package com.prinotro.entrance.ui.viewHolder.history

import android.content.Context
import android.view.View

import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryTicket

class LoaderVH(view: View) : HistoryVH(view) {

    override fun bindItem(history: HistoryTicket, context: Context, onClick: (Guest) -> Unit, showCode: Boolean) {
    }
}

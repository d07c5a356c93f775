/*
 * Binds a history row for a wrong-line entry. It shows only the scan time and the ticket's group
 * and item names. Unlike the other ticket rows, it has no early return: safe calls simply null out
 * the group and item when the ticket is missing. The context, onClick and showCode parameters are
 * accepted to match the base signature but have no effect.
 */
package com.prinotro.entrance.ui.viewHolder.history

import android.content.Context
import android.view.View

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.entrance.databinding.RowScannerWrongLineBinding
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryTicket

import java.util.Date

class WrongLineHistoryVH(view: View) : HistoryVH(view) {

    private val binding: RowScannerWrongLineBinding = RowScannerWrongLineBinding.bind(view)

    override fun bindItem(history: HistoryTicket, context: Context, onClick: (Guest) -> Unit, showCode: Boolean) {
        binding.txtTime.text = Date(history.timestamp ?: 0).formatTo(FormatDate.TIME)

        // Without a ticket, group and item are cleared. This row never shows a code.
        binding.txtTicketGroup.text = history.ticket?.typeGroup
        binding.txtTicketItem.text = history.ticket?.typeItem
    }

}

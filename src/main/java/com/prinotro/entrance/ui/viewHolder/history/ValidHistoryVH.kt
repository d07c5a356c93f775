/*
 * Binds a history row for a valid entry: the scan time, then the ticket's group and item and the
 * code. When showCode is false, the code is shortened through cropTicketCode. No click listener is
 * set, so this row never calls onClick.
 */
package com.prinotro.entrance.ui.viewHolder.history

import android.content.Context
import android.view.View

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.cropTicketCode
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.entrance.databinding.RowScannerValidBinding
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryTicket

import java.util.Date

class ValidHistoryVH(view: View) : HistoryVH(view) {

    private val binding: RowScannerValidBinding = RowScannerValidBinding.bind(view)

    override fun bindItem(history: HistoryTicket, context: Context, onClick: (Guest) -> Unit, showCode: Boolean) {
        // The time is set before the ticket check, so it is shown even when the ticket is missing.
        binding.txtTime.text = Date(history.timestamp ?: 0).formatTo(FormatDate.TIME)

        // Without a ticket, only the time is set and the other views are cleared.
        val ticket = history.ticket ?: run {
            // Clearing matters because holders are recycled; without it, the previous entry's text
            // would stay visible.
            binding.txtTicketGroup.text = null
            binding.txtTicketItem.text = null
            binding.txtCode.text = null
            return
        }
        binding.txtTicketGroup.text = ticket.typeGroup
        binding.txtTicketItem.text = ticket.typeItem
        // With showCode true the full code is shown; otherwise it goes through cropTicketCode with
        // the ticket's external value, and a null code stays null.
        binding.txtCode.text = if (showCode) history.code else history.code?.cropTicketCode(ticket.external)
    }

}

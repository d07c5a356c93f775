/*
 * Binds a history row for a validated entry. It shows the time, the ticket's group and item and
 * the code, optionally cropped, and makes the whole row clickable so the entry's ticket reaches
 * onClick. The ticket is passed as a Guest. Without a ticket, the row becomes inert.
 */
package com.prinotro.entrance.ui.viewHolder.history

import android.content.Context
import android.view.View

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.cropTicketCode
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.entrance.databinding.RowScannerValidatedBinding
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryTicket

import java.util.Date

class ValidatedHistoryVH(view: View) : HistoryVH(view) {

    private val binding: RowScannerValidatedBinding = RowScannerValidatedBinding.bind(view)

    override fun bindItem(history: HistoryTicket, context: Context, onClick: (Guest) -> Unit, showCode: Boolean) {
        binding.txtTime.text = Date(history.timestamp ?: 0).formatTo(FormatDate.TIME)

        // Without a ticket, only the time is set and the other views, including the click
        // listener, are cleared.
        val ticket = history.ticket
        if (ticket == null) {
            binding.txtTicketGroup.text = null
            binding.txtTicketItem.text = null
            binding.txtCode.text = null
            // A recycled holder would otherwise keep its old listener and report the previous
            // entry's ticket when tapped.
            binding.root.setOnClickListener(null)
            return
        }
        binding.txtTicketGroup.text = ticket.typeGroup
        binding.txtTicketItem.text = ticket.typeItem
        // Same rule as the valid row: showCode true shows the raw code, false crops it with
        // ticket.external.
        binding.txtCode.text = if (showCode) history.code else history.code?.cropTicketCode(ticket.external)
        // The lambda captures this bind's ticket, so each rebind replaces the target.
        binding.root.setOnClickListener { onClick.invoke(ticket) }
    }

}

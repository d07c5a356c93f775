/*
 * Fills one chart-detail row with a ticket's group, name and percentage, using the given context
 * to format the percentage.
 */
package com.prinotro.pos.ui.viewHolder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.percentString
import com.prinotro.pos.databinding.RowChartDetailTicketBinding
import com.prinotro.pos.model.ChartDetailTicket

class ChartDetailTicketVH(
    view: View,
    private val context: Context
) : RecyclerView.ViewHolder(view) {

    private val binding = RowChartDetailTicketBinding.bind(view)

    fun bindTicket(ticket: ChartDetailTicket) {
        binding.lblTicketTypeName.text = ticket.ticketGroup
        binding.lblTicketName.text = ticket.ticketName
        // When percent is null the row shows the literal "0%" without going through percentString.
        binding.lblTicketPercent.text = ticket.percent?.percentString(context) ?: "0%"
    }
}

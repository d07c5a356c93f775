/*
 * Fills one sales report row with a ticket's type name and name, and tints its legend card with
 * the color the caller passes in.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.pos.databinding.RowSalesReportTicketTypeBinding

class SalesReportTicketVH(private val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = RowSalesReportTicketTypeBinding.bind(view)

    fun bindTicket(ticket: TicketsSalesReport, color: Int) {
        binding.lblTicketTypeName.text = ticket.typeName
        binding.lblTicketName.text = ticket.name
        // The color is used exactly as given, with nothing derived from the ticket itself.
        binding.viewTicketLegend.setCardBackgroundColor(color)
    }
}

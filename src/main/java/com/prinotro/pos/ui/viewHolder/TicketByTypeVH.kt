/*
 * Fills a tree-list row for one ticket type with its name, a summary of sold, pending and courtesy
 * counts, and its revenue. Each count is rendered by withQuantity on its own plural pattern
 * string. The revenue, formatted in the event currency, is then placed into a pattern with
 * String.format.
 */
package com.prinotro.pos.ui.viewHolder

import android.content.Context
import android.view.View

import com.prinotro.backstage.base.helpers.getCurrency
import com.prinotro.backstage.base.helpers.withQuantity
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeVH
import com.prinotro.pos.R
import com.prinotro.pos.databinding.RowTicketByTypeBinding
import com.prinotro.pos.model.TicketByTypeList

class TicketByTypeVH(val context: Context, val view: View, private val eventCurrency: String?) : TreeVH(view) {

    private val binding = RowTicketByTypeBinding.bind(view)
    /**
     * Set by loadItem and returned by getData, so reading it before the first load throws.
     */
    private lateinit var item: TreeData

    override fun getData(): TreeData {
        return item
    }

    override fun loadItem(data: TreeData) {
        item = data
        val ticket = data.obj as TicketByTypeList.Ticket

        val padraoSoldPlural = context.getString(R.string.tickets_by_type_sold_plural)
        val quantityPadrao = padraoSoldPlural.withQuantity(ticket.totalSold)
        val padraoPendingPlural = context.getString(R.string.tickets_pending_plural)
        val quantityPadraoPending = padraoPendingPlural.withQuantity(ticket.pending)
        val padraoCourtesyPlural = context.getString(R.string.tickets_courtesy_plural)
        val quantityPadraoCourtesy = padraoCourtesyPlural.withQuantity(ticket.courtesy)
        binding.lblTicketName.text = ticket.name
        // The three counts are joined with commas in a fixed order: sold, then pending, then
        // courtesy.
        binding.lblTicketInfos.text = "$quantityPadrao, $quantityPadraoPending, $quantityPadraoCourtesy"

        val padraoRevenue = context.getString(R.string.tickets_by_type_revenue)
        val revenue = ticket.totalSale.getCurrency(eventCurrency)
        // The revenue pattern gets the currency text as its only format argument, so it needs a
        // matching string placeholder.
        binding.lblTicketTotalSale.text = String.format(padraoRevenue, revenue)
    }
}

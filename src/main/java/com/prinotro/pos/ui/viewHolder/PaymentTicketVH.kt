/*
 * Fills one basket ticket row with its quantity, group, item, line total and dates. A ticket with
 * more than one date shows a passport panel and keeps its dates list hidden until the show-dates
 * control swaps the two; any other ticket shows the list directly.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.helpers.toCurrency
import com.prinotro.design.helper.setVisible
import com.prinotro.pos.databinding.RowBasketTicketBinding
import com.prinotro.pos.model.PaymentTicket

class PaymentTicketVH(val view: View, private val eventCurrency: String?, private val eventTimezone: String) : RecyclerView.ViewHolder(view) {

    private val binding = RowBasketTicketBinding.bind(view)

    fun bindItem(ticket: PaymentTicket) {
        binding.txtQuantity.text = ticket.quantity.toString()
        binding.txtGroup.text = ticket.group
        binding.txtItem.text = ticket.item
        // The line total is the unit price times the quantity, for example 2 tickets at 30 give
        // 60, formatted in the event currency.
        val price = ticket.price.times(ticket.quantity).toCurrency(eventCurrency)
        binding.txtPrice.text = price

        // Zero or one date counts as no passport, so the list is shown instead.
        val hasDates = ticket.dates.size > 1
        binding.layoutPassport.setVisible(hasDates)
        binding.listDates.setVisible(!hasDates)

        // A new adapter is built on every bind, so a recycled row never keeps the previous
        // ticket's dates.
        val datesAdapter = DatesAdapter(eventTimezone)
        binding.listDates.adapter = datesAdapter
        datesAdapter.loadStrings(ticket.dates)

        binding.txtShowDates.setOnClickListener {
            binding.layoutPassport.setVisible(false)
            binding.listDates.setVisible(true)
        }
    }
}

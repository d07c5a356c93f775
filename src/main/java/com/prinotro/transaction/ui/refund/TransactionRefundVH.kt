/*
 * Fills one refund row from a Ticket: the full or cropped ticket code, group and ticket names, the
 * paid total with tax, and a ticket-type area. bindItem is the entry point and hands off to
 * setTicketTypeView and sumTotalWithTax. sumTotalWithTax uses the context taken from the view at
 * construction to get the currency symbol. The ticket-type area shows either a passport tag or the
 * first session's weekday and date.
 */
package com.prinotro.transaction.ui.refund

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.cropTicketCode
import com.prinotro.design.helper.setInvisible
import com.prinotro.transaction.R
import com.prinotro.transaction.databinding.RowItemRefundBinding
import com.prinotro.transaction.helpers.setVisible
import com.prinotro.transaction.model.data.Session
import com.prinotro.transaction.model.data.Ticket

class TransactionRefundVH(private val view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context
    private val binding = RowItemRefundBinding.bind(view)

    fun bindItem(ticket: Ticket, shouldShowCode: Boolean) {
        val ticketCode = if (shouldShowCode) {
            ticket.code
        } else ticket.code.cropTicketCode(false)

        binding.txtTicketCode.text = ticketCode
        binding.txtGroupName.text = ticket.group
        binding.txtTicketName.text = ticket.ticket
        binding.txtTotalPaid.text = sumTotalWithTax(ticket.total, ticket.tax)

        // A ticket with more than one session counts as a passport. Only the first session feeds
        // the date texts.
        val isPassport = ticket.session.size > 1
        setTicketTypeView(ticket.session.firstOrNull(), isPassport)
    }

    private fun setTicketTypeView(session: Session?, isPassport: Boolean = false) {
        if (session == null) {
            binding.layoutTicketType.setVisible(false)
            return
        }

        // For a passport the tag shows and the date layout is hidden with setInvisible, but the
        // weekday and date texts below are still filled.
        binding.tagPassport.setVisible(isPassport)
        binding.layoutTicketType.setInvisible(isPassport)

        binding.txtFlagWeek.text = session.datetime.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_WEEKDAY
        )
        binding.txtDatetime.text = session.datetime.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_DEFAULT_SPACED
        )
    }

    // Unparseable values count as zero
    private fun sumTotalWithTax(total: String, tax: String): String {
        val parsedTotal = total.toFloatOrNull() ?: 0f
        val parsedTax = tax.toFloatOrNull() ?: 0f
        // Example: total "10.5" and tax "1.25" give 11.75, shown as the real_symbol string
        // followed by "11.75". String.format uses the default locale, so the decimal separator may
        // be a comma.
        return context.getString(R.string.real_symbol) +
            String.format("%.2f", parsedTotal + parsedTax)
    }

}

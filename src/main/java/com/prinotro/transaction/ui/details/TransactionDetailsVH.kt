/*
 * Fills one ticket row from the transaction status, the caller's permission flags and the ticket's
 * sessions, which decide the history buttons, ticket code, paid total and session date. bindItem
 * must run setupViews before setTicketTypeView, since both set layoutTicketType and the later call
 * wins when a first session exists. Click callbacks are set again on every bind so that a recycled
 * row never reports a previous ticket.
 */
package com.prinotro.transaction.ui.details

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.cropTicketCode
import com.prinotro.design.helper.setInvisible
import com.prinotro.transaction.R
import com.prinotro.transaction.databinding.RowItemDetailsBinding
import com.prinotro.transaction.helpers.TransactionStatus
import com.prinotro.transaction.helpers.setHidden
import com.prinotro.transaction.helpers.setVisible
import com.prinotro.transaction.model.data.Session
import com.prinotro.transaction.model.data.Ticket
import java.math.BigDecimal

class TransactionDetailsVH(
    private val view: View
) : RecyclerView.ViewHolder(view) {

    val context: Context = view.context

    private val binding: RowItemDetailsBinding = RowItemDetailsBinding.bind(view)

    fun bindItem(
        transactionStatus: TransactionStatus,
        item: Ticket,
        canSeeTicketCode: Boolean,
        canSeeCheckinHistory: Boolean,
        canSeeTransferHistory: Boolean,
        onEntranceSelected: (ticketCode: String) -> Unit,
        onTransferSelected: (ticketId: String) -> Unit
    ) {
        setupViews(transactionStatus, item, canSeeTicketCode, canSeeCheckinHistory, canSeeTransferHistory)

        binding.btnCheckinHistory.setOnClickListener {
            onEntranceSelected(item.code)
        }
        binding.btnTransferHistory.setOnClickListener {
            onTransferSelected(item.id)
        }

        binding.txtGroupName.text = item.group
        binding.txtTicketName.text = item.ticket
        binding.txtTotalPaid.text = sumTotalWithTax(item.total, item.tax)

        // Only the first session supplies the date. With more than one session the passport tag is
        // shown and the ticket type layout is made invisible instead.
        setTicketTypeView(
            ticketType = item.session.firstOrNull(),
            showMultipleDays = item.session.size > 1
        )
    }

    private fun setTicketTypeView(
        ticketType: Session?,
        showMultipleDays: Boolean = false
    ) {
        // With no session both date views are hidden and no date formatting is attempted.
        if (ticketType == null) {
            binding.tagPassport.setVisible(false)
            binding.layoutTicketType.setVisible(false)
            return
        }

        binding.tagPassport.setVisible(showMultipleDays)
        binding.layoutTicketType.setInvisible(showMultipleDays)

        binding.txtFlagWeek.text = ticketType.datetime.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_WEEKDAY
        )
        binding.txtDatetime.text = ticketType.datetime.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_DEFAULT_SPACED
        )
    }

    private fun setupViews(
        transactionStatus: TransactionStatus,
        item: Ticket,
        canSeeTicketCode: Boolean,
        canSeeCheckinHistory: Boolean,
        canSeeTransferHistory: Boolean
    ) {
        // Check-in history is offered only for approved transactions, and the paid total below
        // follows the same status rule.
        binding.btnCheckinHistory.setVisible(
            canSeeCheckinHistory && transactionStatus == TransactionStatus.APPROVED
        )
        binding.btnTransferHistory.setVisible(
            canSeeTransferHistory && item.isTransferred
        )

        binding.layoutTicketType.setHidden(item.session.isNullOrEmpty())
        binding.txtTicketCode.setHidden(item.code.isEmpty())
        binding.txtTotalPaid.setHidden(transactionStatus != TransactionStatus.APPROVED)

        // Without permission the code is shown through cropTicketCode(false) rather than in full.
        val ticketCode = if (canSeeTicketCode) item.code
        else item.code.cropTicketCode(false)

        binding.txtTicketCode.text = ticketCode
    }

    /**
     * Each value that doesn't parse counts as zero, so total "10.5" with tax "1.25" gives "11.75",
     * while "abc" with "2" gives "2.00". The format uses the default locale, so the separator may
     * be a comma, and the real_symbol string is put in front.
     */
    private fun sumTotalWithTax(total: String, tax: String): String {
        val totalValue = total.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val taxValue = tax.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val result = String.format("%.2f", (totalValue + taxValue))

        return context.getString(R.string.real_symbol) + result
    }
}

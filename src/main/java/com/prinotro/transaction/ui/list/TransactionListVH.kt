/*
 * Fills one transaction row from a possibly null Transaction, falling back to an undefined status
 * and an "other" payment type so that the color, icon and label still resolve. The payment section
 * is hidden for cancelled or pending transactions, and the value is hidden when totalPaid is null
 * or empty. The date line is built by customDateFormat from a TIMESTAMP string.
 */
package com.prinotro.transaction.ui.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.SimpleWeekDay
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.simpleWeekDay
import com.prinotro.backstage.base.helpers.toDate
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.transaction.R
import com.prinotro.transaction.helpers.TransactionPaymentType
import com.prinotro.transaction.helpers.TransactionStatus
import com.prinotro.transaction.helpers.setHidden
import com.prinotro.transaction.model.data.Transaction

internal class TransactionListVH(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bindTransaction(transaction: Transaction?) {
        view.context.let { context ->

            val status = transaction?.status ?: TransactionStatus.UNDEFINED
            val payment = transaction?.paymentType ?: TransactionPaymentType.OTHER

            val color = ResourcesHelper(context).getColorHelper(status.getColor())
            val paymentIcon = ResourcesHelper(context).getDrawableHelper(payment.getDrawable())

            // setHidden is applied on every bind, because a recycled row may still carry the
            // visibility set by a previous transaction.
            view.findViewById<LinearLayout>(R.id.layout_payment)!!.setHidden(status == TransactionStatus.CANCELLED || status == TransactionStatus.PENDING)
            view.findViewById<TextView>(R.id.txt_transaction_value)!!.setHidden(transaction?.totalPaid.isNullOrEmpty())

            view.findViewById<CardView>(R.id.transaction_status)!!.setCardBackgroundColor(color)
            view.findViewById<ImageView>(R.id.img_payment_method)!!.setImageDrawable(paymentIcon)
            view.findViewById<TextView>(R.id.txt_customer_name)!!.text = transaction?.customer?.name
            view.findViewById<TextView>(R.id.txt_customer_email)!!.text = transaction?.customer?.email
            view.findViewById<TextView>(R.id.txt_transaction_value)!!.text = transaction?.totalPaid
            view.findViewById<TextView>(R.id.txt_transaction_date)!!.text = customDateFormat(context, transaction?.creationDate)
            // capitalize upper-cases only the first character of the resolved payment label.
            view.findViewById<TextView>(R.id.txt_payment_details)!!.text = context.getString(payment.getString()).capitalize()
        }
    }

    // Uses the weekday label when one applies, otherwise the full date, followed by the time
    private fun customDateFormat(context: Context, datetime: String?): String {

        // time is computed before the null check; for a null datetime it stays null, and the early
        // return below keeps it out of the result.
        val time = datetime?.let {
            it.changeDateFormat(
                FormatDate.TIMESTAMP,
                FormatDate.TRANSACTION_LIST_TIME
            )
        }

        // The same TIMESTAMP string is parsed to a date for the weekday check, and a NONE result
        // selects the full-date branch below.
        val simpleWeekDay = simpleWeekDay(date = datetime?.let {
            it.toDate(
                FormatDate.TIMESTAMP)
        })

        // A null datetime yields an empty string, so the row shows no date text.
        if (datetime == null) return ""

        // For NONE, the text is the date in TRANSACTION_LIST_DATE format, a space, then the time
        // in TRANSACTION_LIST_TIME format; otherwise the weekday's string resource replaces the
        // date.
        return if (simpleWeekDay == SimpleWeekDay.NONE) {

            val date = datetime?.let {
                it.changeDateFormat(
                    FormatDate.TIMESTAMP,
                    FormatDate.TRANSACTION_LIST_DATE)
            }

            "$date $time"

        } else {
            // The weekday label is read from the string resource that SimpleWeekDay carries, in
            // the row's context.
            val day = simpleWeekDay?.resource?.let { context.getString(it) }
            "$day $time"
        }
    }
}

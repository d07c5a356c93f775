/*
 * Renders a cash-closing report into a printable view. The view inflates a fixed layout, fills the
 * header labels, then builds lists of TableRow and appends them to two TableLayouts.
 * setCashClosing is the entry point and takes one of three paths: totals from the summary alone
 * when there are no events, an empty-closing label, or one section per event followed by one
 * totals section per currency. Each summary becomes rows through a pipeline: getClosingProcessed
 * turns the items into (label, count, amount) triples, getTableRows turns those into a header row
 * plus data rows, and getSummaryDataRows arranges the processed, refund and net blocks.
 */
package com.prinotro.backstage.base.printer

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prinotro.backstage.base.LocaleManager
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.helpers.toCurrency
import com.prinotro.backstage.base.helpers.getFormattedPaymentOption
import com.prinotro.backstage.base.printer.model.getAmountByCurrencies
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedCashEvent
import com.prinotro.backstage.base.printer.model.PrintedSummary
import com.prinotro.backstage.base.printer.model.PrintedSummaryItem
import com.prinotro.design.helper.setVisible

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale

class PrintCashClosingView : FrameLayout {

    private lateinit var view: View

    companion object {
        /**
         * Matched against paymentOption in getClosingProcessed. Only these two options are
         * expanded into one row per card brand.
         */
        const val CREDIT = "creditcard"
        const val DEBIT = "debitcard"

        /**
         * Values are in sp, because createTextView applies them with COMPLEX_UNIT_SP.
         */
        const val ROW_TEXT_SIZE = 11F
        const val ROW_HEADER_TEXT_SIZE = 12F
    }

    /**
     * Every constructor inflates the layout, so the findViewById lookups in setCashClosing can
     * find their children however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Passing this as the root attaches the layout's children directly under this FrameLayout.
     */
    private fun initView() {
        view = inflate(context, R.layout.pos_cash_closing_print, this)
    }

    /**
     * Fills the labels, then chooses a path from the events and summary. Rows are added to the
     * tables on each call, and nothing here removes rows added earlier. The lookups go through
     * rootView, which is this view while it is detached and the top of the hierarchy once it is
     * attached.
     */
    fun setCashClosing(item: PrintedCashClosing) {
        val lblClosingDate: TextView = rootView.findViewById(R.id.lbl_closing_date)
        val lblEmissionDate: TextView = rootView.findViewById(R.id.lbl_emission_date)
        val lblOperatorName: TextView = rootView.findViewById(R.id.lbl_operator_name)
        val lblOperatorEmail: TextView = rootView.findViewById(R.id.lbl_operator_email)
        val lblOperatorGroup: TextView = rootView.findViewById(R.id.lbl_operator_group)
        val lblEmptyClosing: TextView = rootView.findViewById(R.id.lbl_empty_closing)
        val tableCoverFlowEventTransactions: TableLayout = rootView.findViewById(R.id.table_events_transactions)
        val tableCoverFlowTotalCurrencies: TableLayout = rootView.findViewById(R.id.table_total_currencies)

        // The emission date is the moment of formatting, not item.date. Quoted text is printed
        // literally, so a time of 14:07 prints as "14H07" after the literal "ÀS".
        val calendar = Calendar.getInstance()
        val date = calendar.time
        val sdf = SimpleDateFormat("dd/MM/yyyy 'ÀS' HH'H'mm", Locale.ENGLISH)
        val formattedDate = sdf.format(date)

        lblClosingDate.text = item.date
        lblEmissionDate.text = formattedDate
        lblOperatorName.text = item.userName
        lblOperatorEmail.text = item.userEmail

        // The group label is changed only when a group exists and its id is not 0. Otherwise the
        // label keeps the visibility it has in the layout.
        item.group?.takeIf { it.id != 0 }?.let {
            val formattedTitle = context.getString(R.string.cash_closing_operator_group_title)
            val formattedText = String.format(formattedTitle, it.name)
            lblOperatorGroup.setVisible(true)
            lblOperatorGroup.text = formattedText
        }

        // Null events or summary lists become empty lists, so the checks below never need to test
        // for null.
        val events = item.events.orEmpty()
        val summary = item.summary
        val processed = summary?.processed.orEmpty()
        val refunds = summary?.refunds.orEmpty()
        val net = summary?.net.orEmpty()
        val hasTransactions = processed.isNotEmpty() || refunds.isNotEmpty() || net.isNotEmpty()

        tableCoverFlowEventTransactions.setVisible(events.isNotEmpty())

        // With no events but any summary transactions, the summary is printed once in the totals
        // table. No currency is passed, so toCurrency receives null, and no divider row is added.
        if (events.isEmpty() && summary != null && hasTransactions) {
            val totalTransactionData = getSummaryDataRows(summary, withDivider = false)
            tableAddRows(tableCoverFlowTotalCurrencies, totalTransactionData)
            return
        }

        // Reached when there are no events and either there is no summary or all three of its
        // lists are empty.
        if (events.isEmpty()) {
            lblEmptyClosing.setVisible(true)

            return
        }

        // Concatenates each event's rows in event order. An event without a summary adds no rows,
        // not even its title.
        val eventsDataRows = events.fold(emptyList<TableRow>()) { acc, event ->
            val eventTexts = getEventDataRows(event)
            acc.toMutableList().apply { addAll(eventTexts) }.toList()
        }

        tableAddRows(tableCoverFlowEventTransactions, eventsDataRows)

        // Totals are grouped by currency. Each group gets a bold title with the currency symbol,
        // followed by its summary rows without a divider.
        val totalTransactionRows = item.events.orEmpty().let { it.getAmountByCurrencies() }
        totalTransactionRows.forEach {
            val currencySymbol = getCurrencySymbol(it.currency)
            val formattedTitle = context.getString(R.string.cash_closing_currency_total_title)
            val formattedText = String.format(formattedTitle, currencySymbol)

            tableAddRows(tableCoverFlowTotalCurrencies, listOf(createSectionTitleRow(formattedText)))
            tableAddRows(tableCoverFlowTotalCurrencies, getSummaryDataRows(it.summary, it.currency, false))
        }
    }

    /* -- Utils -- */

    private fun getCurrencySymbol(currencyCode: String): String {
        // Currency.getInstance throws IllegalArgumentException for a code that is not a supported
        // ISO 4217 code.
        val currency = Currency.getInstance(currencyCode)

        // The symbol depends on the locale, so the same code can print differently; for example,
        // "USD" may appear as "$" or "US$".
        return currency.getSymbol(LocaleManager.currentLocale)
    }

    private fun createRowLayoutParams(): LayoutParams {
        // A full-width row with a top margin of spacing_x5. getDimension returns pixels as a
        // float, and toInt truncates it.
        return LayoutParams(
            /* w = */ LayoutParams.MATCH_PARENT,
            /* h = */ LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                /* left = */ 0,
                /* top = */ context.resources.getDimension(R.dimen.spacing_x5).toInt(),
                /* right = */ 0,
                /* bottom = */ 0
            )
        }
    }

    /**
     * A single bold, centred cell with span = 3, so it stretches across the payment, quantity and
     * subtotal columns of the data rows below.
     */
    private fun createSectionTitleRow(title: String): TableRow {
        val color = R.color.black
        val tableRow = TableRow(context).apply {
            layoutParams = createRowLayoutParams()
        }

        val header = createTextView(
            text = title,
            color = color,
            gravity = Gravity.CENTER,
            typeface = Typeface.BOLD,
            textSize = ROW_HEADER_TEXT_SIZE
        ).apply {
            layoutParams = TableRow.LayoutParams(
                /* width = */ TableRow.LayoutParams.MATCH_PARENT,
                /* height = */ TableRow.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    /* left = */ 0,
                    /* top = */ context.resources.getDimension(R.dimen.spacing_x5).toInt(),
                    /* right = */ 0,
                    /* bottom = */ 0
                )

                span = 3
            }
        }

        tableRow.addView(header)

        return tableRow
    }

    /**
     * The same layout as createSectionTitleRow but in normal weight. It is used for the messages
     * shown when a block has no rows.
     */
    private fun createSectionTextRow(title: String): TableRow {
        val color = R.color.black
        val tableRow = TableRow(context).apply {
            layoutParams = createRowLayoutParams()
        }

        val header = createTextView(
            text = title,
            color = color,
            gravity = Gravity.CENTER,
            typeface = Typeface.NORMAL,
            textSize = ROW_HEADER_TEXT_SIZE
        ).apply {
            layoutParams = TableRow.LayoutParams(
                /* width = */ TableRow.LayoutParams.MATCH_PARENT,
                /* height = */ TableRow.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    /* left = */ 0,
                    /* top = */ context.resources.getDimension(R.dimen.spacing_x5).toInt(),
                    /* right = */ 0,
                    /* bottom = */ 0
                )

                span = 3
            }
        }

        tableRow.addView(header)

        return tableRow
    }

    private fun getEventDataRows(event: PrintedCashEvent): List<TableRow> {
        // Without a summary the event is skipped entirely.
        val summary = event.summary ?: return listOf()

        // The event title comes first, then its summary rows. The event's acceptedCurrencies is
        // the currency used to format amounts, and the divider is on by default, which separates
        // consecutive events.
        return mutableListOf(createSectionTitleRow(title = event.title)).apply {
            addAll(getSummaryDataRows(summary, event.acceptedCurrencies))
        }.toList()
    }

    /**
     * Builds the blocks in a fixed order: transactions, refunds, net. Each block has a bold title
     * followed by either its table rows or an empty-state message, and an underscore divider can
     * follow at the end. currency is passed through to the amount formatting.
     */
    private fun getSummaryDataRows(
        summary: PrintedSummary,
        currency: String? = null,
        withDivider: Boolean = true,
    ): List<TableRow> {
        val processed = getClosingProcessed(summary.processed)
        val refunds = getClosingProcessed(summary.refunds)
        val net = getClosingProcessed(summary.net)
        val rows = mutableListOf<TableRow>()

        val getFormattedRows = getTableRows(processed, currency)
        val getRefundRows = getTableRows(refunds, currency)
        val getNetRows = getTableRows(net, currency)

        context.getString(R.string.cash_closing_transactions_title).also {
            rows.add(createSectionTitleRow(title = it))
        }

        // getTableRows returns nothing for an empty block, so an empty list here means the empty
        // message is shown in place of a table.
        if (getFormattedRows.isEmpty()) {
            context.getString(R.string.cash_closing_empty_transactions).also {
                rows.add(createSectionTextRow(title = it))
            }
        }

        if (getFormattedRows.isNotEmpty()) {
            rows.addAll(getFormattedRows)
        }

        context.getString(R.string.cash_closing_refund_title).also {
            rows.add(createSectionTitleRow(title = it))
        }

        if (getRefundRows.isEmpty()) {
            context.getString(R.string.cash_closing_empty_refunds).also {
                rows.add(createSectionTextRow(title = it))
            }
        }

        if (getRefundRows.isNotEmpty()) {
            rows.addAll(getRefundRows)
        }

        context.getString(R.string.cash_closing_net_title).also {
            rows.add(createSectionTitleRow(title = it))
        }

        if (getNetRows.isEmpty()) {
            context.getString(R.string.cash_closing_empty_net).also {
                rows.add(createSectionTextRow(title = it))
            }
        }

        if (getNetRows.isNotEmpty()) {
            rows.addAll(getNetRows)
        }

        if (withDivider) {
            // The divider is built as a title row, so it is centred across all three columns.
            rows.add(createSectionTitleRow(title = "__________"))
        }

        return rows.toList()
    }

    /**
     * Appends each row after any existing rows, with full width and wrap-content height.
     */
    private fun tableAddRows(table: TableLayout, rows: List<TableRow>) {
        rows.forEach { row ->
            val tableLayout = TableLayout.LayoutParams(
                /* w = */ TableLayout.LayoutParams.MATCH_PARENT,
                /* h = */ TableLayout.LayoutParams.WRAP_CONTENT
            )

            table.addView(row, tableLayout)
        }
    }

    /**
     * Turns triples into a bold header row (payment, quantity, subtotal) followed by one row per
     * triple. The TOTAL triple from getClosingProcessed is the last item, so it is printed as an
     * ordinary row.
     */
    private fun getTableRows(
        items: List<Triple<String, Int, Double>>,
        currency: String? = null,
    ): List<TableRow> {
        val rows = mutableListOf<TableRow>()

        // An empty list produces no header row either. The caller relies on this to show its empty
        // message instead.
        if (items.isEmpty()) {
            return rows.toList()
        }

        val color = R.color.black
        val rowHeader = TableRow(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                /* w = */ FrameLayout.LayoutParams.MATCH_PARENT,
                /* h = */ FrameLayout.LayoutParams.WRAP_CONTENT
            )

            addView(
                createTextView(
                    text = context.getString(R.string.cash_closing_payment_header),
                    color = color,
                    gravity = Gravity.START,
                    typeface = Typeface.BOLD,
                    textSize = ROW_HEADER_TEXT_SIZE
                )
            )

            addView(
                createTextView(
                    text = context.getString(R.string.cash_closing_quantity_header),
                    color = color,
                    gravity = Gravity.CENTER,
                    typeface = Typeface.BOLD,
                    textSize = ROW_HEADER_TEXT_SIZE
                )
            )

            addView(
                createTextView(
                    text = context.getString(R.string.cash_closing_subtotal_header),
                    color = color,
                    gravity = Gravity.END,
                    typeface = Typeface.BOLD,
                    textSize = ROW_HEADER_TEXT_SIZE
                )
            )
        }

        rows.add(rowHeader)

        items.forEach { item ->
            val row = TableRow(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    /* w = */ FrameLayout.LayoutParams.MATCH_PARENT,
                    /* h = */ FrameLayout.LayoutParams.WRAP_CONTENT
                )

                addView(
                    createTextView(
                        text = item.first,
                        color = color,
                        gravity = Gravity.START,
                        textSize = ROW_TEXT_SIZE
                    )
                )

                // The transaction count is printed as a plain integer, centred under the quantity
                // header.
                addView(
                    createTextView(
                        text = item.second.toString(),
                        color = color,
                        gravity = Gravity.CENTER,
                        textSize = ROW_TEXT_SIZE
                    )
                )

                // The amount is formatted with the given currency, which may be null.
                addView(
                    createTextView(
                        text = item.third.toCurrency(currency),
                        color = R.color.black,
                        gravity = Gravity.END,
                        textSize = ROW_TEXT_SIZE
                    )
                )
            }

            rows.add(row)
        }

        return rows.toList()
    }

    /**
     * color is a resource id, resolved through ContextCompat. A null typeface leaves the default
     * style. Otherwise the style (for example BOLD) is applied on top of the current typeface.
     */
    private fun createTextView(
        text: String,
        color: Int,
        gravity: Int,
        typeface: Int? = null,
        textSize: Float,
    ): TextView {
        return TextView(this.context).apply {
            this.setTextColor(ContextCompat.getColor(context, color))
            this.gravity = gravity
            this.text = text

            if (typeface != null) {
                this.setTypeface(this.typeface, typeface)
            }

            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    /**
     * Flattens summary items into (label, count, amount) triples and appends a TOTAL triple. For
     * card options, the totals come from each detail, and the item's own transactions and subtotal
     * are not read. Example: a credit item with details visa 2/30.0 and master 1/10.0, plus
     * another option 3/15.0, gives (C)VISA 2 30.0, (C)MASTER 1 10.0, the other option 3 15.0, then
     * TOTAL 6 55.0.
     */
    private fun getClosingProcessed(
        items: List<PrintedSummaryItem>,
    ): List<Triple<String, Int, Double>> {
        val rows = mutableListOf<Triple<String, Int, Double>>()

        items.forEach { item ->
            // Card payments are listed per brand, prefixed with (C) for credit or (D) for debit
            if (item.paymentOption == CREDIT || item.paymentOption == DEBIT) {
                val type = if (item.paymentOption == CREDIT) "(C)" else "(D)"

                item.details.forEach { details ->
                    val format = "$type${details.paymentDetails.uppercase(Locale.getDefault())}"
                    val data = Triple(format, details.transactions, details.subtotal)

                    rows.add(data)
                }
            } else {
                // Options other than card are shown by their formatted name, as a single row using
                // the item's own count and subtotal.
                val format = getFormattedPaymentOption(item.paymentOption)
                val data = Triple(format, item.transactions, item.subtotal)

                rows.add(data)
            }
        }

        // No TOTAL row is added for empty input, so an empty block stays empty and the caller can
        // detect it.
        if (rows.isNotEmpty()) {
            val totalTransactions = rows.sumOf { it.second }
            // Amounts are summed as Double, so the total is subject to floating-point rounding
            // before formatting.
            val totalCurrency = rows.sumOf { it.third }
            val data = Triple("TOTAL", totalTransactions, totalCurrency)

            rows.add(data)
        }

        return rows.toList()
    }
}

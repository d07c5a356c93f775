/*
 * Lays out a cash-closing report on a Datecs printer in page mode by stacking fixed-height regions
 * down one page. print adds the header, then up to three summary sections, then calls finishPrint.
 * Each region is placed at currentY, and each step moves currentY down by the height it used. A
 * summary section prints three side-by-side column regions at the same Y and moves the cursor once
 * by their shared height. Text uses the printer's tagged markup and is encoded as ISO-8859-1.
 */
package com.prinotro.backstage.base.printer.datecs

import com.datecs.api.printer.Printer
import com.prinotro.backstage.base.helpers.getFormattedPaymentOption
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedGroup
import com.prinotro.backstage.base.printer.model.PrintedSummary
import com.prinotro.backstage.base.printer.model.PrintedSummaryDetails
import com.prinotro.backstage.base.printer.model.PrintedSummaryItem
import java.util.Calendar

private const val LINE_SPACE = 40
private const val WIDTH = 496
private const val HEADER_HEIGHT = 350
private const val BIG_HEADER_HEIGHT = 400
private const val SUMMARY_HEADER_HEIGHT = 50
private const val SUMMARY_BASE_HEIGHT = 118
private const val LINE_HEIGHT = 42
private const val COLUMN_WIDTH = 165
private const val FIRST_COLUMN_X = 40
private const val SECOND_COLUMN_X = 205
private const val THIRD_COLUMN_X = 370
private const val ENCODING = "ISO-8859-1"
private const val MARGIN = 40

class CashClosingPrinter(device: Printer) {

    private var printer: Printer = device
    /**
     * Top edge of the next region in printer dots; it only grows, through incrementSpace, and is
     * never reset.
     */
    private var currentY = 0

    init {
        // Page mode must be active before any setPageRegion call made later in print.
        printer.reset()
        printer.selectPageMode()
        printer.setLineSpace(LINE_SPACE)
    }

    fun print(balance: PrintedCashClosing) {
        addHeader(balance)
        addSummary(balance.summary)
        finishPrint()
    }

    private fun addHeader(balance: PrintedCashClosing) {
        val header = getHeader(balance.date)
        val userInfo = getUserInfo(balance.userName, balance.userEmail)
        val groupInfo = getGroupInfo(balance.group)

        val headerText = "$header$userInfo$groupInfo"

        // The group line needs more room, so the header block is 400 dots tall when a group is
        // printed and 350 otherwise.
        val headerHeight = if (groupInfo.isNullOrEmpty()) HEADER_HEIGHT else BIG_HEADER_HEIGHT

        printText(headerText, headerHeight)
    }

    /**
     * The date argument is the closing day, while the issue timestamp is read from the device
     * clock at print time. Calendar.MONTH is zero-based, hence inc(): March is 2 and prints as 03.
     */
    private fun getHeader(date: String): String {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DATE)
        val month = calendar.get(Calendar.MONTH).inc()
        val year = calendar.get(Calendar.YEAR)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        var text = ""
        text += "{reset}{center}{b}{h}{w}FECHAMENTO DE CAIXA{/w}{/h}{/b}{br}{br}"
        text += "{reset}{center}{b}FECHAMENTO DO DIA $date{/b}{br}{br}"
        text += String.format("{reset}{center}{b}DATA DE EMISSÃO: %02d/%02d/%d{/b} ", day, month, year)
        text += String.format("{b}ÀS %02dH%02d{/b}{br}{br}", hour, minute)

        return text
    }

    private fun getUserInfo(userName: String, userEmail: String): String {
        var text = ""
        text += "{reset}{center}{b}OPERADOR: $userName{/b}{br}"
        text += "{reset}{center}{b}($userEmail){/b}{br}"
        return text
    }

    private fun getGroupInfo(group: PrintedGroup?): String {
        var text = ""

        // A null group, a null id or an id of 0 prints no group line, which also keeps the header
        // at the smaller height.
        if (group?.id != null && group.id != 0) {
            text += "{reset}{center}{b}GRUPO: ${group.name}{/b}{br}{br}"
        }

        return text
    }

    private fun addSummary(summary: PrintedSummary?) {
        // Without a summary, only the header is printed before finishPrint.
        summary ?: return
        addSummarySection(summary.processed, "TOTAL TRANSACIONADO", "Não foram realizadas vendas.")
        addSummarySection(summary.refunds, "REEMBOLSOS", "Não foram realizados reembolsos.")
        addSummarySection(summary.net, "LÍQUIDO", "Não foram realizadas vendas.")
    }

    private fun addSummarySection(array: List<PrintedSummaryItem>, title: String, emptyText: String) {
        printSummaryTitle(title, SUMMARY_HEADER_HEIGHT)
        printSummaryLayout(array, emptyText)
    }

    /**
     * Each column is built separately, so the rows line up only because every column emits the
     * same number of {br} lines: title, one line per row, then the total.
     */
    private fun getSummaryLayout(array: List<PrintedSummaryItem>, columnIndex: Int): String {
        val summaryTitle = getColumnTitle(columnIndex)
        val summaryValues = getColumnValues(array, columnIndex)
        val summaryFooter = getColumnFooter(columnIndex, summaryValues.second, summaryValues.third)

        return summaryTitle + summaryValues.first + summaryFooter
    }

    private fun getColumnTitle(columnIndex: Int): String {
        return when (columnIndex) {
            0 -> "{reset}{left}{b}PGTO{/b}{br}"
            1 -> "{reset}{center}{b}QTD{/b}{br}"
            2 -> "{reset}{right}{b}SUBTOTAL{/b}{br}"
            else -> ""
        }
    }

    private fun getColumnFooter(columnIndex: Int, quantity: Int, subtotal: Double): String {
        return when (columnIndex) {
            0 -> "{reset}{left}{b}TOTAL{/b}{br}"
            1 -> "{reset}{center}{b}$quantity{/b}{br}"
            2 -> String.format("{reset}{right}{b}%.2f{/b}{br}", subtotal)
            else -> ""
        }
    }

    /**
     * Returns the column text together with the transaction and subtotal totals. The totals always
     * use the item-level values, even when the rows come from details. For example, an item with 5
     * transactions and details of 2 and 3 shows rows 2 and 3 but adds 5 to the total.
     */
    private fun getColumnValues(array: List<PrintedSummaryItem>, columnIndex: Int): Triple<String, Int, Double> {
        var text = ""
        var quantity = 0
        var subtotal = 0.0

        array.forEach {
            text += if (it.details.isEmpty()) {
                getColumnValuesFromItem(it, columnIndex)
            } else {
                var detailText = ""
                it.details.forEach { details ->
                    detailText += getColumnValuesFromDetails(it, details, columnIndex)
                }
                detailText
            }
            quantity += it.transactions
            subtotal += it.subtotal
        }

        return Triple(text, quantity, subtotal)
    }

    private fun getColumnValuesFromItem(item: PrintedSummaryItem, columnIndex: Int): String {
        return when (columnIndex) {
            0 -> "{reset}{left}${getFormattedPaymentOption(item.paymentOption)}{br}"
            1 -> "{reset}{center}${item.transactions}{br}"
            2 -> String.format("{reset}{right}%.2f{br}", item.subtotal)
            else -> ""
        }
    }

    private fun getColumnValuesFromDetails(item: PrintedSummaryItem, details: PrintedSummaryDetails, columnIndex: Int): String {
        return when (columnIndex) {
            0 -> "{reset}{left}${getFormattedCard(item.paymentOption, details.paymentDetails)}{br}"
            1 -> "{reset}{center}${details.transactions}{br}"
            2 -> String.format("{reset}{right}%.2f{br}", details.subtotal)
            else -> ""
        }
    }

    /**
     * Only the option creditcard, matched in any letter case, gets (C); every other option gets
     * (D). For example, CreditCard with visa gives (C)VISA.
     */
    private fun getFormattedCard(option: String, details: String): String {
        val payment = option.toLowerCase()
        val prefix = getCardPrefix(payment)
        return prefix + details.toUpperCase()
    }

    private fun getCardPrefix(payment: String): String {
        return when (payment) {
            "creditcard" -> "(C)"
            else -> "(D)"
        }
    }

    /**
     * The region starts at the left margin at the cursor, and the origin is moved back to the
     * region's corner before the text is printed.
     */
    private fun printText(text: String, height: Int) {
        printer.setPageRegion(MARGIN, currentY, WIDTH, height, 0)
        printer.setPageXY(0, 0)
        printer.printTaggedText(text, ENCODING)
        incrementSpace(height)
    }

    private fun printSummaryTitle(title: String, titleHeight: Int) {
        val summaryTitle = "{reset}{center}{b}$title{/b}{br}{br}"
        printer.setPageRegion(MARGIN, currentY, WIDTH, titleHeight, 0)
        printer.printTaggedText(summaryTitle, ENCODING)
        incrementSpace(titleHeight)
    }

    private fun printSummaryLayout(array: List<PrintedSummaryItem>, emptyText: String) {
        // An empty list prints only the message, in a block of the base height.
        if (array.isEmpty()) {
            val text = "{reset}{center}$emptyText{br}"
            printer.setPageRegion(MARGIN, currentY, WIDTH, SUMMARY_BASE_HEIGHT, 0)
            printer.printTaggedText(text, ENCODING)
            incrementSpace(SUMMARY_BASE_HEIGHT)
            return
        }

        // One line per payment detail, or a single line for items without details
        val footerHeight = array.sumOf { it.details.size.coerceAtLeast(1) }.let { SUMMARY_BASE_HEIGHT + (it * LINE_HEIGHT) }

        // Height is the base of 118 plus 42 per row. Two items, one with three details and one
        // with none, give 4 rows, so 118 + 4 * 42 = 286.
        printSummaryColumn(array, 0, footerHeight)
        printSummaryColumn(array, 1, footerHeight)
        printSummaryColumn(array, 2, footerHeight)

        // The three columns share the same Y, so the cursor advances only once, after all of them.
        incrementSpace(footerHeight)
    }

    private fun printSummaryColumn(array: List<PrintedSummaryItem>, columnIndex: Int, height: Int) {
        val xPoints = listOf(FIRST_COLUMN_X, SECOND_COLUMN_X, THIRD_COLUMN_X)
        // columnIndex must be 0 to 2; any other value throws IndexOutOfBoundsException here.
        val x = xPoints[columnIndex]
        val text = getSummaryLayout(array, columnIndex)
        printer.setPageRegion(x, currentY, COLUMN_WIDTH, height, 0)
        printer.printTaggedText(text, ENCODING)
    }

    private fun incrementSpace(space: Int) {
        currentY += space
    }

    private fun finishPrint() {
        // printPage outputs everything placed so far. The printer then returns to standard mode,
        // feeds paper, and flushes the buffered commands to the device.
        printer.printPage()
        printer.selectStandardMode()
        printer.feedPaper(200)
        printer.flush()
    }
}

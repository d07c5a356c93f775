/*
 * Builds the cash-closing receipt as queued print commands on an Epson Printer. It prints a header
 * with the closing date, the time of issue, the operator and an optional group, then three summary
 * tables for processed, refunds and net. getClosingProcessed turns each summary list into rows of
 * label, count and amount, adding a TOTAL row when there are any rows. printSummaryText lays those
 * rows out in fixed columns. Nothing here sends the buffer to the device.
 */
package com.prinotro.backstage.base.printer.epson

import com.epson.epos2.printer.Printer
import com.prinotro.backstage.base.helpers.getFormattedPaymentOption
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedSummaryItem
import java.util.Calendar

/**
 * Returns false as soon as any printer call throws, and the commands queued before that stay in
 * the buffer. Returns true once the cut is queued.
 */
fun Printer.createCashClosingData(cashClosing: PrintedCashClosing): Boolean {
    val dateTime = Calendar.getInstance()
    val currentDay = dateTime.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH counts from zero, so March reads 2 and prints as 03.
    val currentMonth = dateTime.get(Calendar.MONTH) + 1
    val currentYear = dateTime.get(Calendar.YEAR)
    val currentHour = dateTime.get(Calendar.HOUR_OF_DAY)
    val currentMinute = dateTime.get(Calendar.MINUTE)

    return try {
        addTextAlign(Printer.ALIGN_CENTER)
        addTextStyle(Printer.FALSE, Printer.FALSE, Printer.TRUE, 1)

        addFeedLine(1)
        addTextSize(2, 2)
        addText("FECHAMENTO DE CAIXA\n")
        addTextSize(1, 1)

        addFeedLine(1)
        addText("\n")
        addText("FECHAMENTO DO DIA: ${cashClosing.date} \n")

        addText("\n")
        addText(String.format("DATA DE EMISSÃO: %02d/%02d/%d ", currentDay, currentMonth, currentYear))
        addText(String.format("ÀS %02dH%02d\n", currentHour, currentMinute))

        addText("\n")
        addText("OPERADOR: ${cashClosing.userName}\n")
        addText("(${cashClosing.userEmail})\n")
        // The group line is skipped when the group is null or its id is 0.
        if (cashClosing.group != null && cashClosing.group?.id != 0) {
            addText("GRUPO: ${cashClosing.group?.name}\n")
        }

        addText("\n")

        // A missing summary or list becomes empty, which makes that section print its empty-text
        // message.
        val processed = getClosingProcessed(cashClosing.summary?.processed ?: listOf())
        val refunds = getClosingProcessed(cashClosing.summary?.refunds ?: listOf())
        val net = getClosingProcessed(cashClosing.summary?.net ?: listOf())

        printSummaryText(processed, "TOTAL TRANSACIONADO", "Não foram realizadas vendas.")
        printSummaryText(refunds, "REEMBOLSOS", "Não foram realizados reembolsos.")
        printSummaryText(net, "LÍQUIDO", "Não foram realizadas vendas.")

        addCut(Printer.CUT_FEED)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Every payment option except creditcard gives one row with its formatted name, while a creditcard
 * item gives one row per detail.
 */
private fun getClosingProcessed(items: List<PrintedSummaryItem>): List<Triple<String, Int, Double>> {
    return buildList {
        for (item in items) {
            if (item.paymentOption != "creditcard") {
                val formattedOption = getFormattedPaymentOption(item.paymentOption)
                add(Triple(formattedOption, item.transactions, item.subtotal))
            }

            // Credit card entries are listed by their details instead of as one line
            if (item.paymentOption == "creditcard") {
                item.details.forEach {
                    val formatDetails = "(C)${it.paymentDetails.uppercase()}"
                    add(Triple(formatDetails, it.transactions, it.subtotal))
                }
            }
        }

        // The TOTAL row sums the rows above it, so (A,2,10.0) and (B,1,5.5) give (TOTAL,3,15.5).
        if (isNotEmpty()) {
            val total = sumOf { it.second }
            val subtotal = sumOf { it.third }
            add(Triple("TOTAL", total, subtotal))
        }
    }
}

private fun Printer.printSummaryText(
    list: List<Triple<String, Int, Double>>,
    title: String,
    emptyText: String,
) {
    // The third style argument turns on emphasis, so the title prints bold.
    addTextStyle(Printer.FALSE, Printer.FALSE, Printer.TRUE, 1)
    addText(title)
    addText("\n")

    if (list.isEmpty()) {
        addTextStyle(Printer.FALSE, Printer.FALSE, Printer.FALSE, 1)
        addFeedLine(1)
        addText("$emptyText\n")
    }

    if (list.isNotEmpty()) {
        // These header positions of 10, 195 and 350 dots must match the row positions below for
        // the columns to line up.
        addHPosition(10); addText("PGTO")
        addHPosition(195); addText("QTD")
        addHPosition(350); addText("SUBOTAL")
        addText("\n")
        addTextStyle(Printer.FALSE, Printer.FALSE, Printer.FALSE, 1)
        for (item in list) {
            // The row labelled TOTAL is switched to bold.
            if (item.first == "TOTAL") {
                addTextStyle(Printer.FALSE, Printer.FALSE, Printer.TRUE, 1)
            }
            addHPosition(10); addText(item.first)
            addHPosition(195); addText(item.second.toString())
            // Subtotals always print with exactly two decimals.
            addHPosition(350); addText(String.format("%.2f", item.third))
            addText("\n")
        }
    }

    // Two blank lines separate this section from the next one.
    addText("\n")
    addText("\n")
}

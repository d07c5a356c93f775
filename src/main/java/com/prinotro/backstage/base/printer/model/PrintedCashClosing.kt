/*
 * Holds cash-closing report data and prints it through CashClosingPrinter. The group, summary and
 * events may each be null.
 */
package com.prinotro.backstage.base.printer.model

import com.datecs.api.printer.Printer
import com.prinotro.backstage.base.printer.datecs.CashClosingPrinter

import java.io.IOException

data class PrintedCashClosing(
    val date: String,
    val userName: String,
    val userEmail: String,
    val group: PrintedGroup?,
    val summary: PrintedSummary?,
    val events: List<PrintedCashEvent>?
) : Printable() {

    /**
     * Declares only IOException and hands all layout to a new CashClosingPrinter for this printer.
     */
    @Throws(IOException::class)
    override fun print(printer: Printer) = CashClosingPrinter(printer).print(this)
}

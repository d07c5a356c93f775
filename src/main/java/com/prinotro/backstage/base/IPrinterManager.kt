/*
 * Declares the printer operations the app relies on: connecting to a Bluetooth device, printing
 * cash closings, tickets or a sample, checking whether a printer is connected and reading the
 * saved printer. Results come back either through a PrinterDelegate or through separate lambdas
 * for each outcome.
 */
package com.prinotro.backstage.base

import android.content.Context
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.util.BTDevice

interface IPrinterManager {
    fun connect(context: Context?, delegate: PrinterDelegate)
    fun connect(
        context: Context?,
        onSuccess: (BTDevice) -> Unit,
        onDeviceNotRecognized: () -> Unit,
        onFail: (String) -> Unit
    )
    fun printCashClosing(
        context: Context?,
        closing: PrintedCashClosing,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit,
        onConnectionFail: () -> Unit
    )
    fun printTickets(
        context: Context?,
        tickets: List<PrintedTicket>,
        delegate: PrinterDelegate
    )
    fun printSample(context: Context?, delegate: PrinterDelegate)
    fun printerIsConnected(): Boolean
    fun getSavedPrinter(context: Context?): BTDevice?
}

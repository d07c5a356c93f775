/*
 * Adapts a Bluetooth Datecs printer to the PrinotroPrinter contract. Connecting goes through
 * PrinterConnectionWorker: its success callback hands the Printer to PrinterWorker, and its
 * disconnect callback clears it. Test and ticket printing need a connection made beforehand,
 * whereas cash closing connects on demand. The connected flag follows these callbacks.
 */
package com.prinotro.backstage.base.printer.datecs

import android.content.Context
import com.datecs.api.printer.Printer
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.printer.PrinotroPrinter
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.preferences.PreferencesHelper

class DatecsPrinter(private val device: BTDevice) : PrinotroPrinter() {

    private var mPrinter: Printer? = null
    /**
     * Set to true on connection success and to false on disconnect or connect error;
     * getConnectionStatus reports it.
     */
    internal var connected: Boolean = false
    private var printerWorker = PrinterWorker()
    /**
     * Clearing the worker's printer sends later test and cash-closing calls down their
     * not-connected paths.
     */
    private val workerConnection = PrinterConnectionWorker(
        onDisconnect = {
            mPrinter = null
            printerWorker.printer = null
            connected = false
        }
    )

    override fun getDevice(): BTDevice {
        return device
    }

    override fun connect(
        context: Context?,
        onSuccess: () -> Unit,
        onFail: (output: String) -> Unit
    ) {
        // onError turns the error's string resource into text, falls back to a generic message,
        // and gives an empty string when there is no context.
        workerConnection.initPrinter(
            address = device.address,
            onSuccess = {
                printerWorker.printer = it
                connected = true
                onSuccess()
            },
            onFail = onFail,
            onError = {
                connected = false
                onFail(context?.getString(it.string) ?: context?.getString(R.string.unknow_printer_error) ?: "")
            }
        )
    }

    override fun printTest(
        context: Context?,
        onSuccess: () -> Unit,
        onFail: (output: String) -> Unit
    ) {
        // With no printer, this fails at once with an empty message and makes no connection
        // attempt.
        if (printerWorker.printer != null) {
            printerWorker.print(SamplePrint(), onSuccess)
        } else {
            onFail("")
        }
    }

    override fun getConnectionStatus(): Boolean {
        return connected
    }

    override fun printTickets(
        context: Context?,
        tickets: List<PrintedTicket>,
        onSuccess: () -> Unit,
        onFail: (output: String) -> Unit
    ) {
        // Tickets go straight to the worker, with no printer check at this level.
        printerWorker.printAll(
            tickets,
            onSuccess = { onSuccess() },
            onFail = onFail
        )
    }

    override fun printCashClosing(
        context: Context?,
        cashClosing: PrintedCashClosing,
        onSuccess: () -> Unit,
        onFail: (output: String) -> Unit
    ) {
        // Only the on-demand connect path saves this device in preferences. Its onError leaves
        // connected unchanged and has no generic fallback message.
        if (printerWorker.printer != null) {
            printerWorker.print(cashClosing, onSuccess)
        } else {
            // Not connected yet: connect first, remember this device in preferences, then print.
            workerConnection.initPrinter(
                address = device.address,
                onSuccess = {
                    printerWorker.printer = it
                    connected = true
                    val preferences = PreferencesHelper(context)
                    preferences.printerDevice = device
                    printerWorker.print(cashClosing) {
                        onSuccess()
                    }
                },
                onFail = onFail,
                onError = {
                    onFail(context?.getString(it.string) ?: "")
                }
            )
        }
    }
}

/*
 * Abstract printer contract that subclasses implement for connecting and for printing tickets,
 * test pages and cash closings, plus queries for connection status and the Bluetooth device.
 * Connecting and printing report back through success and failure callbacks that default to
 * no-ops, with failures carrying a message string.
 */
package com.prinotro.backstage.base.printer

import android.content.Context
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.util.BTDevice

abstract class PrinotroPrinter() {

    /**
     * Nothing is returned, so callers learn the outcome only through the callbacks.
     */
    abstract fun connect(context: Context?, onSuccess: () -> Unit = {}, onFail: (message: String) -> Unit = {});

    abstract fun printTickets(
        context: Context?,
        tickets: List<PrintedTicket>,
        onSuccess: () -> Unit = {},
        onFail: (message: String) -> Unit = {}
    );

    abstract fun printTest(context: Context?, onSuccess: () -> Unit = {}, onFail: (message: String) -> Unit = {});

    abstract fun printCashClosing(
        context: Context?,
        cashClosing: PrintedCashClosing,
        onSuccess: () -> Unit = {},
        onFail: (message: String) -> Unit = {}
    );

    abstract fun getConnectionStatus(): Boolean;

    abstract fun getDevice(): BTDevice?;

}

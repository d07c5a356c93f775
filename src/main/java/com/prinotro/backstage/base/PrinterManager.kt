/*
 * Picks a vendor-specific printer driver for the selected Bluetooth device and routes connect and
 * print requests to it. Callers set device first; connect then builds an EpsonPrinter or
 * DatecsPrinter from the device's vendor and keeps it in printerService, which every print call
 * and printerIsConnected share. Each print call checks the connection first and reports a
 * connection problem instead of printing when there is none. The delegate-based connect also saves
 * or clears the device in preferences depending on the outcome.
 */
package com.prinotro.backstage.base

import android.content.Context
import com.prinotro.backstage.base.printer.PrinotroPrinter
import com.prinotro.backstage.base.printer.datecs.DatecsPrinter
import com.prinotro.backstage.base.printer.epson.EpsonPrinter
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.BTVendor
import com.prinotro.backstage.base.util.preferences.PreferencesHelper

object PrinterManager : IPrinterManager {

    /**
     * Replaced by either connect whenever device is non-null, including with null for an
     * unrecognised vendor, which makes printerIsConnected false.
     */
    private var printerService: PrinotroPrinter? = null
    /**
     * Read once into a local by connect so the null check smart-casts; it must be set before
     * connect is called.
     */
    var device: BTDevice? = null

    override fun connect(context: Context?, delegate: PrinterDelegate) {
        val printerDevice = device
        if (printerDevice == null) {
            delegate.onFail(context?.getString(R.string.device_not_recognized).orEmpty())
            return
        }

        delegate.onStart()
        // SMK devices get the EpsonPrinter driver; any vendor other than SMK or DATECS yields
        // null.
        printerService = when (printerDevice.vendor) {
            BTVendor.SMK -> EpsonPrinter(printerDevice)
            BTVendor.DATECS -> DatecsPrinter(printerDevice)
            else -> null
        }

        if (printerService == null) {
            delegate.onFail(context?.getString(R.string.device_not_recognized).orEmpty())
            return
        }

        // The device is stored only after a successful connection and cleared on failure, so
        // getSavedPrinter reflects the outcome of the latest delegate-based connect.
        val preferencesHelper = PreferencesHelper(context)
        printerService?.connect(
            context,
            onSuccess = {
                preferencesHelper.printerDevice = printerDevice
                delegate.onSuccess()
            },
            onFail = { err ->
                preferencesHelper.printerDevice = null
                delegate.onFail(err)
            }
        )
    }

    /**
     * Unlike the delegate form, this calls no onStart and leaves saved preferences untouched; a
     * null device and an unknown vendor both end in onDeviceNotRecognized.
     */
    override fun connect(
        context: Context?,
        onSuccess: (BTDevice) -> Unit,
        onDeviceNotRecognized: () -> Unit,
        onFail: (String) -> Unit
    ) {
        val printerDevice = device
        if (printerDevice == null) {
            onDeviceNotRecognized()
            return
        }

        printerService = when (printerDevice.vendor) {
            BTVendor.SMK -> EpsonPrinter(printerDevice)
            BTVendor.DATECS -> DatecsPrinter(printerDevice)
            else -> null
        }

        if (printerService == null) {
            onDeviceNotRecognized()
            return
        }

        printerService?.connect(context, onSuccess = { onSuccess(printerDevice) }, onFail)
    }

    override fun printCashClosing(
        context: Context?,
        closing: PrintedCashClosing,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit,
        onConnectionFail: () -> Unit
    ) {
        // Returns early when no driver exists or the driver reports it is not connected.
        if (!printerIsConnected()) {
            onConnectionFail()
            return
        }

        printerService?.printCashClosing(context, closing, onSuccess, onFail)
    }

    override fun printTickets(
        context: Context?,
        tickets: List<PrintedTicket>,
        delegate: PrinterDelegate
    ) {
        if (!printerIsConnected()) {
            delegate.onConnectionError()
            return
        }

        printerService?.printTickets(
            context,
            tickets = tickets,
            onSuccess = { delegate.onSuccess() },
            onFail = { delegate.onFail(it) }
        )
    }

    override fun printSample(context: Context?, delegate: PrinterDelegate) {
        if (!printerIsConnected()) {
            delegate.onConnectionError()
            return
        }

        printerService?.printTest(
            context,
            onSuccess = { delegate.onSuccess() },
            onFail = { delegate.onFail(it) }
        )
    }

    /**
     * False when no driver has been created or the last connect found an unrecognised vendor.
     */
    override fun printerIsConnected() = printerService?.getConnectionStatus() ?: false

    /**
     * Reads the device stored by the delegate-based connect, through a new PreferencesHelper on
     * each call.
     */
    override fun getSavedPrinter(context: Context?) = PreferencesHelper(context).printerDevice
}

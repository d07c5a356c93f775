/*
 * Opens a Bluetooth RFCOMM socket to the device at the given address and builds a Datecs `Printer`
 * on top of it, reporting the result through the `onSuccess` or `onFail` callbacks. The socket's
 * streams go into a `ProtocolAdapter`. If the protocol is enabled, the printer uses channel 1,
 * status events are forwarded to `onError`, and the magnetic stripe reader on channel 15 is
 * configured first. Otherwise the printer uses the raw streams. The socket is kept in a field so
 * that each new `initPrinter` call closes the previous connection. The printer's connection
 * listener calls `onDisconnect`.
 */
package com.prinotro.backstage.base.printer.datecs

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import com.datecs.api.emsr.EMSR
import com.datecs.api.printer.Printer
import com.datecs.api.printer.ProtocolAdapter
import com.prinotro.backstage.base.printer.model.PrinterProtocolError
import com.prinotro.backstage.base.util.CryptographyHelper
import java.util.UUID

typealias OnDisconnect = () -> Unit

class PrinterConnectionWorker(val onDisconnect: OnDisconnect) {
    /**
     * Holds the current connection. It is cleared when a connection attempt fails and replaced on
     * the next attempt.
     */
    private var socket: BluetoothSocket? = null

    fun initPrinter(
        address: String,
        onSuccess: (Printer) -> Unit,
        onFail: (String) -> Unit,
        onError: (PrinterProtocolError) -> Unit
    ) {
        val uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // With Bluetooth off, no socket is touched and only `onFail` is called.
        if (!bluetoothAdapter.isEnabled) {
            onFail("O bluetooth está desligado")
            return
        }

        try {
            // Closing inside `runCatching` means an error from the old socket cannot stop the new
            // connection attempt.
            runCatching { socket?.close() }
            socket = null
            val device = bluetoothAdapter.getRemoteDevice(address)
            socket = device.createRfcommSocketToServiceRecord(uuid)
            // `connect()` blocks the calling thread until the link is up or it throws. A failure
            // here jumps to the catch block.
            socket?.connect()
            Printer.setDebug(false)
            EMSR.setDebug(false)

            val protocolAdapter = ProtocolAdapter(socket?.inputStream, socket?.outputStream)

            // The protocol flag decides whether status events and the reader channel are
            // available. In raw mode neither is set up.
            val printer = if (protocolAdapter.isProtocolEnabled) {
                getPrinterFromProtocol(protocolAdapter, onError)
            } else {
                getPrinterFromAdapter(protocolAdapter)
            }

            // The disconnect listener is attached before `onSuccess` hands the printer out.
            setPrinterListener(printer)
            onSuccess(printer)
        } catch (t: Throwable) {
            runCatching { socket?.close() }
            socket = null
            onFail(t.message ?: "Erro não identificado")
        }
    }

    private fun getPrinterFromAdapter(adapter: ProtocolAdapter) = Printer(
        adapter.rawInputStream,
        adapter.rawOutputStream
    )

    private fun getPrinterFromProtocol(
        protocolAdapter: ProtocolAdapter,
        onError: (PrinterProtocolError) -> Unit
    ): Printer {
        // The status listener is registered before any channel is opened, so events that arrive
        // during setup are forwarded as well.
        setProtocolListener(protocolAdapter, onError)
        checkEMSR(protocolAdapter)

        // Channel 1 is the printer channel
        val printerChannel = protocolAdapter.getChannel(1)
        return Printer(printerChannel.inputStream, printerChannel.outputStream)
    }

    private fun checkEMSR(protocolAdapter: ProtocolAdapter) {
        // Channel 15 is the encrypted magnetic stripe reader channel
        val EMSRChannel = protocolAdapter.getChannel(15)
        try {
            // Any failure of this close is ignored, and `open()` is still attempted.
            EMSRChannel.close()
        } catch (e: Throwable) { }

        try {
            EMSRChannel.open()
            val emsr = EMSR(EMSRChannel.inputStream, EMSRChannel.outputStream)
            val keyInfo = emsr.getKeyInformation(1)
            // A new key block is loaded only when key information is returned, is not marked
            // tampered, and reports version 0. In every other case the reader keeps its current
            // key.
            if (keyInfo != null && !keyInfo.tampered && keyInfo.version == 0) {
                val keyBlock = CryptographyHelper.createKeyExchangeBlock(
                    255,
                    1, 1, CryptographyHelper.AES_DATA_KEY_BYTES,
                    null
                )
                emsr.loadKey(keyBlock)
            }

            emsr.setEncryptionType(2)
            emsr.enable()
        } catch (t: Throwable) {
            // Reader setup failures are only logged. `getPrinterFromProtocol` still returns a
            // working printer without the reader.
            t.printStackTrace()
        }
    }


    private fun setProtocolListener(
        protocolAdapter: ProtocolAdapter,
        onError: (PrinterProtocolError) -> Unit
    ) {
        // Only transitions into a bad state are reported. A `false` value, such as paper being
        // refilled, sends nothing to `onError`.
        protocolAdapter.setPrinterListener(object : ProtocolAdapter.PrinterListener {
            override fun onThermalHeadStateChanged(overheated: Boolean) {
                if (overheated) onError(PrinterProtocolError.THERMAL_HEAD_OVERHEATED)
            }

            override fun onBatteryStateChanged(lowBattery: Boolean) {
                if (lowBattery) onError(PrinterProtocolError.LOW_BATTERY)
            }

            override fun onPaperStateChanged(noPaper: Boolean) {
                if (noPaper) onError(PrinterProtocolError.PAPER_OUT)
            }
        })
    }

    private fun setPrinterListener(printer: Printer) {
        printer.setConnectionListener {
            onDisconnect()
        }
    }
}

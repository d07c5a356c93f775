/*
 * Finds a USB Zebra printer and gets Android permission to use it, then reports the outcome
 * through the callback stored in ZebraHandler. On creation it registers a broadcast receiver and
 * runs SDK discovery on a background thread, polling a volatile flag until the discovery handler
 * reports that it finished or failed. If permission is already held for the first printer found,
 * success is reported at once; otherwise the system permission dialog is requested and the
 * receiver completes the flow. Every outcome calls the stored callback, clears it, and finishes
 * the activity.
 */
package com.prinotro.backstage.base.printer.zebra

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.base.BaseActivity
import com.zebra.sdk.printer.discovery.DiscoveredPrinter
import com.zebra.sdk.printer.discovery.DiscoveredPrinterUsb
import com.zebra.sdk.printer.discovery.DiscoveryHandler
import com.zebra.sdk.printer.discovery.UsbDiscoverer
import java.util.Collections

class ZebraPermissionHandlerActivity : BaseActivity() {

    private lateinit var mUsbManager: UsbManager

    private companion object {
        @Deprecated("Deprecated")
        private const val ACTION_USB_PERMISSION = "com.prinotro.backstage.USB_PERMISSION"
    }

    private val filter = IntentFilter(ACTION_USB_PERMISSION)
    private var mPermissionIntent: PendingIntent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mUsbManager = getSystemService(USB_SERVICE) as UsbManager
        // FLAG_MUTABLE lets the system add the granted flag and the device to the intent it
        // broadcasts back, and setPackage limits that broadcast to this app.
        mPermissionIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(ACTION_USB_PERMISSION).setPackage(packageName),
            PendingIntent.FLAG_MUTABLE
        )


        // The receiver must exist before requestPermission runs further down, or the answer to the
        // dialog would be lost.
        registerUsbReceiver()

        Thread {
            val handler = UsbDiscoveryHandler()

            UsbDiscoverer.findPrinters(applicationContext, handler)

            try {
                // waiting for the discovery to finish
                while (!handler.discoveryComplete) {
                    // Sleeping here keeps the main thread free; an InterruptedException from sleep
                    // falls into the catch below and reports the discovery error.
                    Thread.sleep(100)
                }

                // An empty list also covers a discovery error, because discoveryError ends the
                // wait without adding printers.
                if (handler.printers.isEmpty()) {
                    onError(getString(R.string.not_found_printers))
                    return@Thread
                }

                // Only the first printer is used; with two printers attached, the second is
                // ignored.
                val printerInfo = handler.printers[0]

                // With permission already granted no dialog appears, so success is reported
                // straight from this background thread.
                if (mUsbManager.hasPermission(printerInfo.device)) {
                    onSuccess(printerInfo)
                } else {
                    // The answer arrives later as a broadcast handled by mUsbReceiver.
                    mUsbManager.requestPermission(printerInfo.device, mPermissionIntent)
                }

            } catch (exception: Exception) {
                onError(getString(R.string.discover_printers_error))
            }

        }.start()
    }

    /**
     * Completes the flow after the permission dialog. A denial or a missing device reports an
     * error; otherwise a DiscoveredPrinterUsb is built from the granted device, named by its
     * deviceName, and reported.
     */
    private val mUsbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                synchronized(this) {
                    if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        onError(getString(R.string.printer_permission_denied))
                        return
                    }

                    val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)

                    if (usbDevice == null) {
                        onError(getString(R.string.printer_permission_error))
                        return
                    }

                    onSuccess(
                        DiscoveredPrinterUsb(
                            usbDevice.deviceName,
                            mUsbManager,
                            usbDevice
                        )
                    )
                }
            }
        }
    }

    /**
     * Clearing the callback after the call means any later onSuccess or onError from this activity
     * reaches no one.
     */
    private fun onSuccess(printerInfo: DiscoveredPrinterUsb) {
        ZebraHandler.callback?.onSuccess(printerInfo)
        ZebraHandler.callback = null
        finish()
    }

    private fun onError(message: String) {
        ZebraHandler.callback?.onError(message)
        ZebraHandler.callback = null
        finish()
    }

    /**
     * Implemented by the caller that starts this activity; at most one of these methods runs for
     * each stored callback.
     */
    interface ZebraPermissionCallback {
        fun onSuccess(printer: DiscoveredPrinterUsb)
        fun onError(error: String)
    }

    /**
     * Unregistered once here, although registerUsbReceiver runs both in onCreate and in onResume.
     */
    override fun onDestroy() {
        unregisterReceiver(mUsbReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        registerUsbReceiver()
    }

    /**
     * From API 33 registerReceiver takes an export flag; RECEIVER_NOT_EXPORTED keeps the receiver
     * from taking broadcasts sent by other apps.
     */
    private fun registerUsbReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mUsbReceiver, filter)
        }
    }

    /**
     * Collects discovery results; the list is synchronized and the flag volatile because the SDK
     * callbacks may write them from a thread other than the polling one.
     */
    private inner class UsbDiscoveryHandler : DiscoveryHandler {

        var printers: MutableList<DiscoveredPrinterUsb> = Collections.synchronizedList(mutableListOf())
        @Volatile
        var discoveryComplete = false

        override fun foundPrinter(printer: DiscoveredPrinter?) {
            // Results that are not USB printers are dropped.
            val usbPrinter = printer as? DiscoveredPrinterUsb ?: return

            this.printers.add(usbPrinter)
        }

        override fun discoveryFinished() {
            this.discoveryComplete = true
        }

        override fun discoveryError(message: String?) {
            this.discoveryComplete = true
        }
    }

}

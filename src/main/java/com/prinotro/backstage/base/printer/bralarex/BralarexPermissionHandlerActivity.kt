/*
 * Runs the USB permission flow for the printer. onCreate registers the permission receiver, looks
 * up the printer, and either reports it at once or asks UsbManager for permission. The answer to
 * that request arrives later as a broadcast to mUsbReceiver. onSuccess and onError both hand the
 * outcome to BralarexHandler.callback, clear it so a later result finds no caller, and finish the
 * activity. The receiver is unregistered in onDestroy.
 */
package com.prinotro.backstage.base.printer.bralarex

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

/**
 * Finds the first attached USB device with the Bralarex vendor id and gets USB permission for it. It
 * reports the result once through BralarexHandler.callback and then finishes.
 */
class BralarexPermissionHandlerActivity : BaseActivity() {

    /**
     * Broadcast PendingIntent given to requestPermission; it is built in onCreate before any
     * request is made.
     */
    private var mPermissionIntent: PendingIntent? = null
    private lateinit var mUsbManager: UsbManager

    /**
     * Matches only the private permission action, so the receiver ignores every other broadcast.
     */
    private val filter = IntentFilter(ACTION_USB_PERMISSION)

    private val mUsbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ACTION_USB_PERMISSION == intent.action) {
                synchronized(this) {
                    when {
                        // A missing grant extra counts as denied, because the default passed here
                        // is false.
                        !intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) ->
                            onError(getString(R.string.printer_permission_denied))

                        else -> {
                            @Suppress("DEPRECATION")
                            val device: UsbDevice? = intent.getParcelableExtra(
                                UsbManager.EXTRA_DEVICE
                            )
                            // A grant that carries no device extra falls through to the elvis
                            // branch and is reported as a permission error.
                            device?.apply {
                                when {
                                    vendorId == PRINTER_VENDOR_ID -> onSuccess(this)
                                    else -> return
                                }
                            } ?: onError(getString(R.string.printer_permission_error))
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUsbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        // FLAG_MUTABLE lets the system add the grant and device extras to this broadcast, and
        // setPackage keeps the broadcast inside this app.
        mPermissionIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(ACTION_USB_PERMISSION).setPackage(packageName),
            PendingIntent.FLAG_MUTABLE
        )
        // Registered before any request, so the permission answer cannot arrive while nothing is
        // listening.
        registerUsbReceiver()

        try {
            val mDeviceList = (getSystemService(Context.USB_SERVICE) as UsbManager).deviceList
            // deviceList maps device names to devices, so second is the UsbDevice. The first entry
            // in map order whose vendor id matches is chosen.
            val mDetectPrinters = mDeviceList.toList().firstOrNull { it.second.vendorId == PRINTER_VENDOR_ID }?.second

            if (mDetectPrinters == null) {
                onError(getString(R.string.not_found_printers))
                return
            }

            // When permission is already granted, the device is reported at once and no system
            // dialog is shown.
            if (mUsbManager.hasPermission(mDetectPrinters)) {
                onSuccess(mDetectPrinters)
            } else {
                mUsbManager.requestPermission(mDetectPrinters, mPermissionIntent)
            }
            return

        } catch (e: Exception) {
            // Any exception while listing devices or requesting permission is reported as a
            // discovery error, and the activity also finishes.
            onError(getString(R.string.discover_printers_error))
        }
    }

    private fun onSuccess(printer: UsbDevice) {
        BralarexHandler.callback?.onSuccess(printer)
        // Cleared after use so a later result cannot reach a caller that has already been
        // answered.
        BralarexHandler.callback = null

        finish()
    }

    private fun onError(error: String) {
        BralarexHandler.callback?.onError(error)
        BralarexHandler.callback = null

        finish()
    }

    override fun onDestroy() {
        unregisterReceiver(mUsbReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        registerUsbReceiver()
    }

    /**
     * From TIRAMISU the export flag is passed; RECEIVER_NOT_EXPORTED keeps other apps from
     * delivering the permission action to this receiver.
     */
    private fun registerUsbReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mUsbReceiver, filter)
        }
    }

    /**
     * The caller sets this on BralarexHandler, and the activity passes the outcome to one of its
     * two methods.
     */
    interface BralarexPermissionCallback {
        fun onSuccess(printer: UsbDevice)
        fun onError(error: String)
    }

    private companion object {
        // USB vendor id of Bralarex printers
        private const val PRINTER_VENDOR_ID = 0x1664
        private const val ACTION_USB_PERMISSION = "com.prinotro.backstage.USB_PERMISSION"
    }
}

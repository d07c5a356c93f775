/*
 * Asks the system to turn Bluetooth on; the user's answer reaches the hosting activity's
 * onActivityResult under REQUEST_ENABLE_BLUETOOTH.
 */
package com.prinotro.pos.router

import android.bluetooth.BluetoothAdapter
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

class PrinterListRouter(
    private val activity: AppCompatActivity
) {

    companion object {
        /**
         * The hosting activity must compare against this code in onActivityResult to read the
         * reply.
         */
        const val REQUEST_ENABLE_BLUETOOTH = 101
    }

    fun enableBluetooth() {
        try {
            val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            enableBTIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivityForResult(enableBTIntent, REQUEST_ENABLE_BLUETOOTH)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }
}

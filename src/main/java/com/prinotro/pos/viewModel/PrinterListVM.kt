/*
 * Backs a screen for picking a Bluetooth printer: it forwards scan, enable and cleanup calls to a
 * BluetoothWorker and hands the chosen device to PrinterManager. setContext must run before
 * connect, since connect passes the stored activity to PrinterManager, and the same activity is
 * given to the worker. The device lists and the scanning and enabled flags are returned straight
 * from the worker's MutableLiveData, so observers see the worker's updates.
 */
package com.prinotro.pos.viewModel

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.prinotro.backstage.base.PrinterDelegate
import com.prinotro.backstage.base.PrinterManager
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.pos.router.PrinterListRouter
import com.prinotro.pos.workers.BluetoothWorker

class PrinterListVM(val app: Application) : BaseViewModel(app) {

    /**
     * Set only by setContext; connect reads it, so calling connect first throws an
     * uninitialized-property error.
     */
    private lateinit var activity: AppCompatActivity
    private val bluetoothWorker = BluetoothWorker()

    fun setContext(context: AppCompatActivity) {
        activity = context
        bluetoothWorker.setContext(context)
    }

    private fun startDiscovery() {
        bluetoothWorker.startDiscovery()
    }

    private fun stopDiscovery() {
        bluetoothWorker.stopDiscovery()
    }

    /**
     * Only the enable-Bluetooth request code is handled, and only a RESULT_OK answer makes the
     * worker re-read the enabled state; any other code or result is ignored.
     */
    fun checkResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            PrinterListRouter.REQUEST_ENABLE_BLUETOOTH -> {
                if (resultCode == Activity.RESULT_OK) {
                    bluetoothWorker.updateEnabled()
                }
            }
        }
    }

    /**
     * The scan is stopped before the list is cleared, so results from the old scan do not land in
     * the emptied list before the new scan starts.
     */
    fun refresh() {
        stopDiscovery()
        bluetoothWorker.clearDevices()
        startDiscovery()
    }

    fun onDestroy() {
        bluetoothWorker.onDestroy()
    }

    fun connect(
        device: BTDevice,
        onLoading: () -> Unit,
        onConnected: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The scan is halted so it doesn't run alongside the connection attempt; onLoading fires
        // before PrinterManager is given the device.
        stopDiscovery()
        onLoading()
        // The device is stored on PrinterManager before connect is called, so the connection uses
        // this device.
        PrinterManager.device = device
        PrinterManager.connect(
            activity,
            object : PrinterDelegate {
                override fun onSuccess() {
                    onConnected()
                }

                // The failure message from PrinterManager is passed unchanged to the caller's
                // onFailure.
                override fun onFail(message: String) {
                    onFailure.invoke(message)
                }
            }
        )
    }

    fun getDevices(): MutableLiveData<List<BTDevice>> {
        return bluetoothWorker.devices
    }

    fun getBondedDevices(): MutableLiveData<List<BTDevice>> {
        return bluetoothWorker.bondedDevices
    }

    fun getScanning(): MutableLiveData<Boolean> {
        return bluetoothWorker.scanning
    }

    fun getBluetoothEnabled(): MutableLiveData<Boolean> {
        return bluetoothWorker.enabled
    }
}

/*
 * Lists bonded and newly discovered classic Bluetooth devices as BTDevice models through LiveData
 * for an activity. setContext must run first. It binds the activity and adapter, and it registers
 * one receiver for found-device and discovery-finished broadcasts only when permissions are
 * already held. startDiscovery refreshes bondedDevices and starts a scan. Each found broadcast
 * filters the device into devicesFound and republishes devices, and the finished broadcast
 * republishes and resets scanning.
 */
package com.prinotro.pos.workers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.prinotro.backstage.base.helpers.Permissions
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.pos.helpers.toModel

class BluetoothWorker {

    companion object {
        /**
         * Same action string as BluetoothAdapter.ACTION_REQUEST_ENABLE, used to start the system
         * prompt that turns Bluetooth on.
         */
        const val ENABLE_INTENT = "android.bluetooth.adapter.action.REQUEST_ENABLE"
    }

    val enabled = MutableLiveData<Boolean>()
    val scanning = MutableLiveData<Boolean>()
    val devices = MutableLiveData<List<BTDevice>>()
    val bondedDevices = MutableLiveData<List<BTDevice>>()

    /**
     * Insertion-ordered set, so devices keep their discovery order and a device reported twice is
     * stored once.
     */
    private val devicesFound = LinkedHashSet<BluetoothDevice>()
    /**
     * Set only by setContext, so any call that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BluetoothAdapter
    private lateinit var activity: AppCompatActivity

    // Major device classes that are never listed
    private val excludedClasses = listOf(
            BluetoothClass.Device.Major.COMPUTER,
            BluetoothClass.Device.Major.WEARABLE,
            BluetoothClass.Device.Major.AUDIO_VIDEO,
            BluetoothClass.Device.Major.PHONE)

    /**
     * Only classic devices pass, so LE-only and dual-mode devices are dropped from both lists.
     */
    private val includedTypes = listOf(BluetoothDevice.DEVICE_TYPE_CLASSIC)

    fun setContext(context: AppCompatActivity) {
        this.activity = context
        this.adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (!Permissions.hasBluetoothPermissions(activity)) {
            Permissions.requestBluetoothPermissions(activity)
        }
        else setIntentFilter()
    }

    private fun setIntentFilter() {
        val foundFilter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        val discoveryFinishedFilter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // The same receiver is registered under both filters, so the single unregisterReceiver in
        // onDestroy removes both registrations.
        activity.registerReceiver(receiver, foundFilter)
        activity.registerReceiver(receiver, discoveryFinishedFilter)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action: String? = intent.action
            when (action) {
                BluetoothDevice.ACTION_FOUND -> foundDevice(intent)
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> finishScanning()
            }
        }
    }

    fun onDestroy() {
        try {
            activity.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was never registered.
        }
    }

    fun updateEnabled() {
        enabled.value = adapter.isEnabled
    }

    private fun loadBondedDevices() {
        bondedDevices.value = adapter.bondedDevices
                .filter { bd -> includedTypes.any { bd.type == it } && bd.name != null}
                .filter { bd -> !excludedClasses.contains(bd.bluetoothClass?.majorDeviceClass) }
                .map { it.toModel() }
    }

    fun startDiscovery() {
        // Runs before the enabled check, so the bonded list is refreshed even when the adapter is
        // off and no scan starts.
        loadBondedDevices()
        if (!adapter.isEnabled) {
            updateEnabled()
            return
        }
        // A scan already in progress is cancelled before a new one is requested.
        if (adapter.isDiscovering) adapter.cancelDiscovery()
        scanning.value = true
        adapter.startDiscovery()
    }

    fun stopDiscovery() {
        scanning.value = false
        adapter.cancelDiscovery()
    }

    fun updateDevices() {
        devices.value = devicesFound.map { it.toModel() }
    }

    fun clearDevices() {
        // Only empties the set, so devices keeps its last value until updateDevices runs.
        devicesFound.clear()
    }

    @Suppress("DEPRECATION")
    private fun foundDevice(intent: Intent) {
        val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return

        // Null when the device reports no class; contains(null) is then false, so such a device is
        // not excluded here.
        val bClass = device.bluetoothClass?.majorDeviceClass

        if (!includedTypes.any{ device.type == it }) return
        if (device.name == null) return
        if (excludedClasses.contains(bClass)) return
        // Skips a device whose converted model equals an entry already in bondedDevices, so it is
        // not shown in both lists.
        if (bondedDevices.value.orEmpty().contains(device.toModel())) return

        devicesFound.add(device)
        updateDevices()
    }

    private fun finishScanning() {
        updateDevices()
        scanning.value = false
    }


}

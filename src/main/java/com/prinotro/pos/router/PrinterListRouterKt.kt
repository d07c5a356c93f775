/*
 * File-private alias of the system intent action that asks to enable Bluetooth.
 */
package com.prinotro.pos.router

import android.bluetooth.BluetoothAdapter

private const val ENABLE_BLUETOOTH = BluetoothAdapter.ACTION_REQUEST_ENABLE

/*
 * Checks and requests Android runtime permissions for the camera, storage and Bluetooth scanning.
 * The camera and storage helpers run the completion only when the permission is already granted;
 * otherwise they start a system request and return without calling it, so the grant must be
 * handled in the activity's permission-result callback using the matching request code. The
 * Bluetooth pair keeps the checked set and the requested set the same: fine location always, plus
 * scan and connect on Android 12 (S) and later.
 */
package com.prinotro.backstage.base.helpers

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Request codes are distinct so the permission-result callback can tell which request is being
 * answered.
 */
const val CAMERA_ACCESS_REQUEST = 101
const val STORAGE_ACCESS_REQUEST = 102
const val BLUETOOTH_ACCESS_REQUEST = 103

object Permissions {

    /**
     * If the request dialog is shown, completion is dropped and never called from here, even after
     * the user grants the permission.
     */
    fun camera(activity: Activity, completion: (() -> Unit)? = null) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            completion?.invoke()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_ACCESS_REQUEST
            )
        }
    }

    /**
     * Same flow as camera, keyed on WRITE_EXTERNAL_STORAGE and STORAGE_ACCESS_REQUEST.
     */
    fun storage(activity: Activity, completion: (() -> Unit)? = null) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            completion?.invoke()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_ACCESS_REQUEST
            )
        }
    }

    fun hasBluetoothPermissions(activity: Activity): Boolean {
        val fineLocationPermission = ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Below Android 12 these permissions are not runtime permissions, so they count as
        // granted. For example, on API 30 with fine location granted, the method returns true.
        val scanPermission = when {
            VERSION.SDK_INT >= VERSION_CODES.S -> ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.BLUETOOTH_SCAN
            )
            else -> PackageManager.PERMISSION_GRANTED
        }

        val connectPermission = when {
            VERSION.SDK_INT >= VERSION_CODES.S -> ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            else -> PackageManager.PERMISSION_GRANTED
        }

        return fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
            scanPermission == PackageManager.PERMISSION_GRANTED &&
            connectPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for exactly what hasBluetoothPermissions checks. Permissions that are already granted
     * may be included in the array.
     */
    fun requestBluetoothPermissions(activity: Activity) {
        val permissions = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (VERSION.SDK_INT >= VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        ActivityCompat.requestPermissions(
            activity,
            permissions.toTypedArray(),
            BLUETOOTH_ACCESS_REQUEST
        )
    }
}

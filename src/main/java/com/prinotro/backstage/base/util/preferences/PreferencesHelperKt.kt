/*
 * Declares the preference file and key names and the Context.getPreferences() extension, which
 * opens the private "configs" file that PreferencesHelper reads and writes.
 */
@file:JvmName("PreferencesHelperKt")

package com.prinotro.backstage.base.util.preferences

import android.content.Context
import android.content.SharedPreferences

private const val PREFERENCES_FILE = "configs"
private const val PREFERENCES_APP_FILE = "appConfigs"
private const val PRINTER_DEVICE_KEY = "printerDevice"

// get private shared preferences
fun Context.getPreferences(): SharedPreferences =
    getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

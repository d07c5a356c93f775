/*
 * Base for the typed preference delegates. Subclasses read and write through the file handle
 * opened here and report failures through the helper's optional exception handler.
 */
package com.prinotro.backstage.base.helpers.preferences.helpers

import android.content.Context
import android.content.SharedPreferences
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.helpers.preferences.helpers.PrefKeys.App.PREFERENCES_FILE
import kotlin.properties.ReadWriteProperty

abstract class PreferencesDelegate<T>(
    private val helper: PreferencesHelper
) : ReadWriteProperty<Any, T> {

    /**
     * Opened once per delegate instance, so a missing context at creation is never retried.
     */
    val preferences: SharedPreferences? =
        helper.context?.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    fun logExceptionHandler(exception: Exception) {
        // Does nothing when no handler is set.
        helper.exceptionHandler?.invoke(exception)
    }
}

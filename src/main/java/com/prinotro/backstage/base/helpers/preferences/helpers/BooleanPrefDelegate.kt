/*
 * Property delegate for one boolean entry in the shared preferences file. It returns the default
 * when the file is unavailable, the entry is missing or the entry holds another type.
 */
package com.prinotro.backstage.base.helpers.preferences.helpers

import androidx.core.content.edit
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import kotlin.reflect.KProperty

class BooleanPrefDelegate(
    helper: PreferencesHelper,
    val key: String,
    val default: Boolean
) : PreferencesDelegate<Boolean?>(helper) {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = try {
        preferences?.getBoolean(key, default) ?: default

    } catch (e: ClassCastException) {
        logExceptionHandler(e)
        default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
        preferences?.edit {
            // Assigning null stores the default; it does not remove the entry.
            putBoolean(key, value ?: default)
        }
    }
}

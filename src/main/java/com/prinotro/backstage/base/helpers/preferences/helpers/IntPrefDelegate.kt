/*
 * Property delegate for one int entry in the shared preferences file. It reads with a fallback
 * default and writes asynchronously through edit.
 */
package com.prinotro.backstage.base.helpers.preferences.helpers

import androidx.core.content.edit
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import kotlin.reflect.KProperty

class IntPrefDelegate(
    helper: PreferencesHelper,
    val key: String,
    val default: Int
) : PreferencesDelegate<Int?>(helper) {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int = try {
        preferences?.getInt(key, default) ?: default

    } catch (e: ClassCastException) {
        // getInt throws ClassCastException when the key holds another type, such as a string. That
        // is reported to the helper's handler and the read yields the default.
        logExceptionHandler(e)
        default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        preferences?.edit {
            putInt(key, value ?: default)
        }
    }
}

/*
 * Backs a String property with a preferences entry under key. When the preferences are null, reads
 * give the default and writes do nothing.
 */
package com.prinotro.backstage.base.helpers.preferences.helpers

import androidx.core.content.edit
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import kotlin.reflect.KProperty

class StringPrefDelegate(
    helper: PreferencesHelper,
    val key: String,
    val default: String
) : PreferencesDelegate<String?>(helper) {

    /**
     * A non-String value stored under this key is reported and the default is returned.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String = try {
        preferences?.getString(key, default) ?: default

    } catch (e: ClassCastException) {
        logExceptionHandler(e)
        default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        preferences?.edit {
            // A null value is written as the default, so a later read returns the default rather
            // than nothing.
            putString(key, value ?: default)
        }
    }
}

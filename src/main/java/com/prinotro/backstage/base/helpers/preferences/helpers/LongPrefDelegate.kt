/*
 * Property delegate for one long entry in the shared preferences file. It mirrors the int and
 * boolean delegates, with putLong and getLong.
 */
package com.prinotro.backstage.base.helpers.preferences.helpers

import androidx.core.content.edit
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import kotlin.reflect.KProperty

class LongPrefDelegate(
    helper: PreferencesHelper,
    val key: String,
    val default: Long
) : PreferencesDelegate<Long?>(helper) {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long = try {
        // preferences is null when the helper had no context at construction. Then every read
        // returns the default and every write is silently dropped.
        preferences?.getLong(key, default) ?: default

    } catch (e: ClassCastException) {
        logExceptionHandler(e)
        default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
        preferences?.edit {
            putLong(key, value ?: default)
        }
    }
}

/*
 * Extension functions on PreferencesHelper that build typed delegates for use with by. They also
 * read, write or remove a boolean entry under a key chosen at call time. The direct functions open
 * a fresh accessor on every call.
 */
@file:JvmName("PreferencesDelegateKt")

package com.prinotro.backstage.base.helpers.preferences.helpers

import androidx.core.content.edit
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper

fun PreferencesHelper.stringDelegatePrefs(
    key: String,
    default: String
): StringPrefDelegate = StringPrefDelegate(this, key, default)

fun PreferencesHelper.intDelegatePrefs(
    key: String,
    default: Int
): IntPrefDelegate = IntPrefDelegate(this, key, default)

fun PreferencesHelper.longDelegatePrefs(
    key: String,
    default: Long
): LongPrefDelegate = LongPrefDelegate(this, key, default)

fun PreferencesHelper.booleanDelegatePrefs(
    key: String,
    default: Boolean
): BooleanPrefDelegate = BooleanPrefDelegate(this, key, default)

fun PreferencesHelper.getBooleanWithCustomKey(
    key: String,
    default: Boolean
): Boolean = PreferencesAccessor(this).preferences?.getBoolean(key, default) ?: default

fun PreferencesHelper.setBooleanWithCustomKey(
    key: String,
    value: Boolean
) {
    // commit = false makes edit use apply, which updates memory at once and writes to disk in the
    // background.
    PreferencesAccessor(this).preferences?.edit(commit = false) {
        putBoolean(key, value)
    }
}

fun PreferencesHelper.removeKey(
    key: String
) {
    // Removing an absent key changes nothing, and later reads of the key return their default.
    PreferencesAccessor(this).preferences?.edit(commit = false) {
        remove(key)
    }
}

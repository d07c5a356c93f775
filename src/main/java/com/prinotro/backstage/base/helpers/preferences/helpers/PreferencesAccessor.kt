/*
 * Opens the shared preferences file in private mode for one-off reads and writes made outside a
 * delegate.
 */
package com.prinotro.backstage.base.helpers.preferences.helpers

import android.content.Context
import android.content.SharedPreferences
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.helpers.preferences.helpers.PrefKeys.App.PREFERENCES_FILE

class PreferencesAccessor(
    helper: PreferencesHelper
) {

    /**
     * Resolved once at construction; it stays null if the helper had no context then.
     */
    val preferences: SharedPreferences? =
        helper.context?.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
}

/*
 * Builds a bearer-scheme header value by putting "Bearer " in front of the token that
 * PreferencesHelper returns.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import com.prinotro.backstage.base.util.PreferencesHelper
import kotlin.jvm.JvmStatic

object HeaderHelper {

    @JvmStatic
    fun getJWT(context: Context): String {
        return "Bearer ".plus(PreferencesHelper.getAuthToken(context))
    }
}

/*
 * Reports whether the device is online by asking InternetHelper through the given context.
 */
package com.prinotro.backstage.base.util

import android.content.Context
import com.prinotro.backstage.base.helpers.InternetHelper

object InternetUtility {

    /**
     * No context counts as no connection.
     */
    fun isConnected(context: Context?): Boolean =
        context?.let { InternetHelper(it).hasConnectionCompat() } ?: false
}

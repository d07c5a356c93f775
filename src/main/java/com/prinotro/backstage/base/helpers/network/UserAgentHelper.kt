/*
 * Builds a user-agent string "packageName/versionName (versionCode)" from a PackageHelper that is
 * created for the given context on each call.
 */
package com.prinotro.backstage.base.helpers.network

import android.content.Context

import com.prinotro.backstage.base.helpers.version.PackageHelper

class UserAgentHelper {
    fun getUserAgent(context: Context): String {
        val packageHelper = PackageHelper(context)

        return packageHelper.packageName +
                "/" +
                packageHelper.versionName +
                " (" +
                packageHelper.versionCode +
                ")"
    }
}

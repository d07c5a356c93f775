/*
 * Reads the calling app's PackageInfo once, at construction, and exposes its name, version name
 * and version code. If the lookup fails, these fall back to an empty string or zero. A
 * NameNotFoundException goes to the optional exceptionHandler instead of propagating.
 */
package com.prinotro.backstage.base.helpers.version

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

class PackageHelper(context: Context, exceptionHandler: ((Exception) -> Unit)? = null) {

    private val packagerManager = context.packageManager

    private val packageInfo: PackageInfo? = try {
        packagerManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        exceptionHandler?.invoke(e)
        null
    }

    val packageName get() = packageInfo?.packageName ?: ""

    val versionName get() = packageInfo?.versionName ?: ""

    val versionCode: Int get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, the long version code is narrowed with toInt, which keeps only
            // its low 32 bits.
            packageInfo?.longVersionCode?.toInt()
        } else {
            packageInfo?.versionCode
        } ?: 0
    }
}

package com.prinotro.backstage.base.util

import android.content.Context
import java.io.File

/**
 * The app's cache directory; cleared on logout.
 */
class FileCache(context: Context) {

    private val cacheDir: File = context.cacheDir

    fun clear() {
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

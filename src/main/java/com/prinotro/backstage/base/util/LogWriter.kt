/*
 * Appends log lines to a per-user, per-day text file on external storage. writeLog gets the user's
 * folder from getDir, opens that day's file for appending with getFile, writes one line and closes
 * the file. A null context, unmounted storage, an unusable folder or an IOException while opening
 * skips the entry silently.
 */
package com.prinotro.backstage.base.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Calendar

object LogWriter {
    private const val PRINOTRO_DIR = "prinotro-logs"

    fun writeLog(log: Log, context: Context?) {
        if (context == null) return
        val dir = getDir(context) ?: return
        val file = getFile(dir) ?: return
        // use closes the writer afterwards, which also flushes the header written by getFile.
        file.use { it.write(log.line) }
    }

    private fun getFile(dir: File): OutputStreamWriter? {
        val date = Calendar.getInstance()
        // Entries written before 4 AM count towards the previous day
        if (date[Calendar.HOUR_OF_DAY] < 4) date.add(Calendar.DAY_OF_MONTH, -1)
        val day = date[Calendar.DAY_OF_MONTH]
        // MONTH is zero-based, so March (2) is stored as 3.
        val month = date[Calendar.MONTH] + 1
        val year = date[Calendar.YEAR]
        val file = File(dir, "Log_${day}_${month}_${year}")

        try {
            val oStream = FileOutputStream(file, true)
            val writer = OutputStreamWriter(oStream)

            // The file was opened in append mode, so zero length means it is new and gets the
            // header once.
            if (file.length() == 0L) {
                writer.write("DATE ${day} ${month} ${year} \n")
            }

            return writer
        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }
        return null
    }

    private fun getDir(context: Context): File? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        val dirRef = Environment.getExternalStorageDirectory()
        val userEmail = PreferencesHelper.getUserEmail(context)
        var file =
            File("${dirRef.absolutePath}${File.separator}$PRINOTRO_DIR${File.separator}${userEmail}")

        if (file.exists()) return file

        if (file.mkdirs() || file.isDirectory) {
            return file
        }

        return null
    }
}

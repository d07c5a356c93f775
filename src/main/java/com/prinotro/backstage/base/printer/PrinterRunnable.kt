/*
 * Defines a print job run against a Datecs Printer, which may throw IOException or
 * InterruptedException.
 */
package com.prinotro.backstage.base.printer

import com.datecs.api.printer.Printer
import java.io.IOException

interface PrinterRunnable {
    @Throws(IOException::class, InterruptedException::class)
    fun run(printer: Printer)
}

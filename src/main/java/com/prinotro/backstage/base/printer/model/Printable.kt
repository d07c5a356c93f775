/*
 * Base type for models that draw themselves onto a Datecs printer; print may throw IOException or
 * InterruptedException.
 */
package com.prinotro.backstage.base.printer.model

import com.datecs.api.printer.Printer

import java.io.IOException

abstract class Printable {
    @Throws(IOException::class, InterruptedException::class)
    abstract fun print(printer: Printer)
}

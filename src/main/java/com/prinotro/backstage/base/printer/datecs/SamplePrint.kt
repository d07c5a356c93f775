/*
 * Prints the fixed single-region test page from `SimplePagePrinter` on the given printer.
 */
package com.prinotro.backstage.base.printer.datecs

import com.datecs.api.printer.Printer
import com.prinotro.backstage.base.printer.model.Printable

class SamplePrint: Printable() {

    override fun print(printer: Printer) {
        SimplePagePrinter(printer).print()
    }
}

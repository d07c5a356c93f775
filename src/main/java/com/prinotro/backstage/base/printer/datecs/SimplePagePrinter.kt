/*
 * Builds one page-mode page of stacked text regions and prints it. The constructor resets the
 * printer, switches to page mode and sets the line spacing. `print()` places each region at
 * `currentY` and then prints the page, returns to standard mode, feeds paper and flushes. Each
 * instance is meant for a single `print()` call.
 */
package com.prinotro.backstage.base.printer.datecs

import com.datecs.api.printer.Printer

private const val ENCODING = "ISO-8859-1"

private const val LINE_SPACE = 40

private const val MARGIN = 40
private const val WIDTH = 496
private const val HEADER_HEIGHT = 350

class SimplePagePrinter(private val printer: Printer) {
    private var currentY = 0

    init {
        printer.reset()
        printer.selectPageMode()
        printer.setLineSpace(LINE_SPACE)
    }

    fun print() {
        addText()
        finishPrint()
    }

    private fun addText() {
        printText("Teste", HEADER_HEIGHT)
    }

    private fun printText(text: String, height: Int) {
        printer.setPageRegion(MARGIN, currentY, WIDTH, height, 0)
        printer.setPageXY(0, 0)
        printer.printTaggedText(text, ENCODING)
        // The next region starts just below this one. For example, after the header the next
        // region would start at Y = 350.
        currentY += height
    }

    //Finish page mode by printing it and return to standard mode
    private fun finishPrint() {
        printer.printPage()
        printer.selectStandardMode()
        printer.feedPaper(200)
        printer.flush()
    }
}

/*
 * Extension helpers wrap Epson ePOS2 Printer buffer calls with simpler, defaulted parameters, and
 * each is declared to throw Epos2Exception.
 */
package com.prinotro.backstage.base.helpers

import android.graphics.Bitmap
import com.epson.epos2.Epos2Exception
import com.epson.epos2.printer.Printer

@Throws(Epos2Exception::class)
fun Printer.setTextStyle(
    bold: Boolean = false,
    underscore: Boolean = false,
    reverse: Boolean = false
) {
    // The flags go in reverse, underscore, bold order, unlike this function's parameter order.
    addTextStyle(if (reverse) Printer.TRUE else Printer.FALSE,
        if (underscore) Printer.TRUE else Printer.FALSE,
        if (bold) Printer.TRUE else Printer.FALSE,
        Printer.COLOR_1)
}

@Throws(Epos2Exception::class)
fun Printer.addLine(text: String, lineBreaks: Int = 0) {
    // For example, lineBreaks 2 turns Total into Total followed by two newlines, and zero adds
    // none.
    addText("$text${"\n".repeat(lineBreaks)}")
}

@Throws(Epos2Exception::class)
fun Printer.addImage(image: Bitmap, positionX: Int = 0, positionY: Int = 0) {
    // Prints the whole bitmap at its own size, in monochrome with dithering.
    addImage(image,
        positionX,
        positionY,
        image.width,
        image.height,
        Printer.COLOR_1,
        Printer.MODE_MONO,
        Printer.HALFTONE_DITHER,
        Printer.PARAM_DEFAULT.toDouble(),
        Printer.COMPRESS_AUTO)
}

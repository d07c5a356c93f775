/*
 * Lays out a ticket as one page-mode page and prints it. Each section places a region at
 * `currentY` and moves `currentY` down, so sections stack in the order `printTicket` calls them.
 * The QR code is drawn in a right-aligned square at the current Y without advancing it. The
 * 291-dot-wide info blocks that follow therefore sit to its left. `print()` pushes the closing
 * line below the QR square, prints the page and returns to standard mode. Empty fields and the
 * text "null" are skipped by the info helpers.
 */
package com.prinotro.backstage.base.printer.datecs

import android.graphics.Bitmap
import com.datecs.api.printer.Printer
import com.google.zxing.BarcodeFormat
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.util.QRCodeEncoder
import kotlin.math.ceil

private const val ENCODING = "ISO-8859-1"

private const val DEFAULT_MARGIN = 40
private const val DEFAULT_WIDTH = 516
private const val BIG_SPACE = 56

private const val QR_CODE_SIZE = 200
private const val LINE_HEIGHT = 25

private const val DEFAULT_CHAR_COUNT = 43
private const val SHORT_CHAR_COUNT = 34

private const val INTENSITY = 100

class TicketPagePrinter(device: Printer) {
    private var printer = device
    /**
     * Starts one `BIG_SPACE` down, leaving a top gap before the first section.
     */
    private var currentY = BIG_SPACE
    /**
     * Top of the QR square. It is set only when a QR image is produced, otherwise it keeps its
     * earlier value.
     */
    private var QRCodeY = 0

    init {
        printer.reset()
        printer.selectPageMode()
        printer.setIntensity(INTENSITY)
    }

    fun printTicket(ticket: PrintedTicket) {
        addImage(ticket.image)
        addTitle(ticket.eventName)
        addDateTime(ticket.day, ticket.month, ticket.hours, ticket.minutes)
        addTicketName(ticket.group, ticket.item)
        addTicketPrice(ticket.price, ticket.tax)
        addVenue(ticket.venue, ticket.address)
        printField(ticket.openField1)
        addQRCode(ticket.ticketCode)
        addSaleInfo(ticket.saleDate, ticket.saleTime)
        addTicketCode(ticket.ticketCode)
        addTicketSequence(ticket.sequence)
        addFormalName(ticket.formalName)
        addPlannerAddress(ticket.plannerAddress)
        addDocument(ticket.document)
        addCityNumber(ticket.cityNumber)
        addOpenField2(ticket.openField2)
        print()
        // Blocks the calling thread for two seconds after the page is flushed.
        Thread.sleep(2000)
    }

    private fun print() {
        // Keep the closing line below the QR code
        if (currentY < QRCodeY + QR_CODE_SIZE) {
            // Example: with QR at Y = 600 and content ending at 700, 700 < 800, so the closing
            // line moves to 600 + 200 + 56 = 856.
            currentY = QRCodeY + QR_CODE_SIZE + BIG_SPACE
        }
        printer.setPageRegion(DEFAULT_MARGIN, currentY, DEFAULT_WIDTH, BIG_SPACE, 0)
        printer.setPageXY(0, 28)
        val line = "{reset}{center}------------------------------------------------{br}"
        printer.printTaggedText(line)
        //Finish page mode by printing it and return to standard mode
        printer.printPage()
        printer.selectStandardMode()
        printer.feedPaper(90)
        printer.flush()
    }

    /**
     * The region's height is added to `currentY` immediately, before anything is printed into it.
     */
    private fun setupRegion(height: Int, width: Int = DEFAULT_WIDTH) {
        printer.setPageRegion(DEFAULT_MARGIN, currentY, width, height, 0)
        printer.setPageXY(0, 0)
        incrementSpace(height)
    }

    private fun addLine() {
        incrementSpace(LINE_HEIGHT)
    }

    private fun incrementSpace(space: Int) {
        currentY += space
    }

    private fun addImage(image: Bitmap?) {
        // A missing or zero-width image is skipped, which also avoids dividing by zero below.
        if (image == null || image.width == 0) return
        val width = DEFAULT_WIDTH
        // Keeps the aspect ratio at full width. Multiplying before dividing preserves precision:
        // 1000×500 becomes 516 × (500·516/1000) = 516 × 258.
        val height = image.height * DEFAULT_WIDTH / image.width
        val resizedImage = Bitmap.createScaledBitmap(image, width, height, true)
        val pixels = IntArray(resizedImage.width * resizedImage.height)
        resizedImage.getPixels(
            pixels,
            0,
            resizedImage.width,
            0,
            0,
            resizedImage.width,
            resizedImage.height
        )
        // The image region advances `currentY` by its height, and another `BIG_SPACE` gap is added
        // after it.
        setupRegion(resizedImage.height)
        printer.printImage(pixels, resizedImage.width, resizedImage.height, 1, true)
        incrementSpace(BIG_SPACE)
    }

    private fun addQRCode(code: String) {
        //QR frame, aligned to the right margin
        printer.setPageRegion(DEFAULT_MARGIN + DEFAULT_WIDTH - QR_CODE_SIZE, currentY, QR_CODE_SIZE, QR_CODE_SIZE, 0)
        printer.setPageXY(0, 0)
        // The frame is drawn even if QR generation fails below. In that case the method returns
        // before `QRCodeY` is updated.
        printer.drawPageFrame(0, 0, QR_CODE_SIZE, QR_CODE_SIZE, 1, 1)

        val image = generateQRCodeImage(code) ?: return
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        printer.printImage(pixels, image.width, image.height, 1, false)

        QRCodeY = currentY
    }

    private fun addTitle(title: String) {
        val text = title.uppercase()
        printText(text)
        incrementSpace(50)
    }

    private fun addVenue(venue: String, address: String) {
        val text = venue.uppercase()
        printText("$text - $address")
        incrementSpace(50)
    }

    private fun addTicketName(group: String, item: String) {
        printText("$group - $item")
        addLine()
    }

    private fun addTicketPrice(price: String, tax: String) {
        printText("$price - $tax")
        incrementSpace(50)
    }

    private fun addDateTime(day: String, month: String, hours: String, minutes: String) {
        val date = "$day DE $month"
        val time = "HORÁRIO: ${hours}H$minutes"
        printText("$date          $time")
        incrementSpace(50)
    }

    private fun addFormalName(name: String) {
        printInfo(name)
    }

    private fun addPlannerAddress(address: String) {
        printInfo(address)
    }

    private fun addSaleInfo(date: String, time: String) {
        if (!date.isValidString() || !time.isValidString()) return
        printInfo("DADOS DA COMPRA", true)
        printInfo("$date - $time")
        addLine()
    }

    private fun addDocument(document: String) {
        printInfo(document, title = "CNPJ / CPF")
    }

    private fun addCityNumber(number: String) {
        printInfo(number, title = "INSCR. MUNICIPAL")
    }

    private fun addTicketCode(code: String) {
        printInfo(code)
    }

    private fun addTicketSequence(sequence: String) {
        if (!sequence.isValidString()) return
        printInfo("SÉRIE", true)
        printInfo(sequence)
        addLine()
    }

    private fun addOpenField2(field: String) {
        printInfo(field)
    }

    private fun printText(text: String) {
        // Allows 43 characters per line, so a 44-character title gets ceil(44/43) = 2 lines, or 50
        // dots. Empty text gets a height of 0.
        val h = LINE_HEIGHT * ceil(text.length / DEFAULT_CHAR_COUNT.toDouble()).toInt()  //Height
        val pageCommands = "{reset}{center}{b}$text{/b}{br}{br}"
        printer.setPageRegion(DEFAULT_MARGIN, currentY, DEFAULT_WIDTH, h, 0)
        printer.setPageXY(0, 0)
        printer.printTaggedText(pageCommands, ENCODING)
        incrementSpace(h)
    }

    private fun printField(value: String) {
        // Empty or "null" text is replaced by a fixed greeting, so the framed box always has
        // content.
        val field = if (value.isValidString()) value else "BOM EVENTO!"
        // Allows 37 characters per line inside the frame. A 40-character value gets 2 lines, h =
        // 50, a frame of 80, and an advance of 50 + 86 = 136.
        val h = LINE_HEIGHT * ceil(field.length / 37.0).toInt()
        val frameH = h + 30  //Adding 30 dots height margin

        //Frame header
        printer.setPageRegion(DEFAULT_MARGIN, currentY, DEFAULT_WIDTH, frameH, 0)
        printer.setPageXY(0, 0)
        printer.drawPageFrame(0, 0, DEFAULT_WIDTH, frameH, 1, 1)

        //Frame content
        printer.setPageRegion(DEFAULT_MARGIN, currentY, DEFAULT_WIDTH - 15, frameH, 0)
        // The 15-dot offset and the narrower region keep the text inside the frame border.
        printer.setPageXY(15, 15)
        printer.printTaggedText("{reset}{center}$field{br}", ENCODING)
        incrementSpace(h + 86)
    }

    private fun printInfo(info: String, bold: Boolean = false, title: String? = null) {
        // Skipped fields take no vertical space at all.
        if (!info.isValidString()) return

        // Allows 34 characters per line at the small font. A 70-character value gets ceil(70/34) =
        // 3 lines, or 75 dots.
        val h = ceil(info.length / SHORT_CHAR_COUNT.toDouble()).toInt() * LINE_HEIGHT  //Height

        var pageCommand = "{reset}{left}{s}"
        title?.let { pageCommand += "{b}$it{/b} " }
        pageCommand += if (bold) "{b}$info{/b}" else info
        pageCommand += "{/s}{br}"

        // Width 291 ends at X = 40 + 291 = 331, left of the QR square that starts at 40 + 516 −
        // 200 = 356, so info lines beside the code do not overlap it.
        setupRegion(h, 291)
        printer.printTaggedText(pageCommand, ENCODING)
    }

    /**
     * The literal text "null" counts as missing, like an empty string.
     */
    private fun String.isValidString() = this.isNotEmpty() && this != "null"

    private fun generateQRCodeImage(code: String): Bitmap? {
        val qrCodeEncoder = QRCodeEncoder(code, null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), QR_CODE_SIZE)
        // Only encoding failures are caught and turned into null. The safe call then skips the
        // copy, and an `ARGB_8888` copy is returned for `getPixels`.
        return try {
            qrCodeEncoder.encodeAsBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.copy(Bitmap.Config.ARGB_8888, false)
    }
}

/*
 * Builds an Epson ePOS2 command buffer for one event ticket: a centered text header, then a
 * page-mode block with the QR code of ticketCode in a right-hand area and purchase details in a
 * left-hand area, then a dashed separator and a feed cut. Commands are only appended to the
 * Printer here, so sending them is left to the caller. Each setTextStyle call holds for every line
 * added after it until the next one, so the order of style calls shapes the whole ticket.
 */
package com.prinotro.backstage.base.printer.epson

import com.epson.epos2.printer.Printer
import com.prinotro.backstage.base.helpers.addImage
import com.prinotro.backstage.base.helpers.addLine
import com.prinotro.backstage.base.helpers.setTextStyle
import com.prinotro.backstage.base.printer.model.PrintedTicket

/**
 * Joined into a two-character string and sent raw through addCommand right after addPageEnd.
 */
private const val ESC_DECIMAL_CHAR = 0x1B.toChar()
private const val S_DECIMAL_CHAR = 0x53.toChar()

/**
 * Page-mode area for the QR code, in printer dots as ePOS2 page areas take them; it starts at x
 * 370, to the right of the shop-info area.
 */
private const val QRCODE_PAGE_AREA_WIDTH: Int = 250
private const val QRCODE_PAGE_AREA_HEIGHT: Int = 300
private const val QRCODE_PAGE_AREA_X_POSITION: Int = 370
private const val QRCODE_PAGE_AREA_Y_POSITION: Int = 1
/**
 * Position of the QR code relative to the origin of its own page area, not of the whole page.
 */
private const val QRCODE_X_POSITION: Int = 15
private const val QRCODE_Y_POSITION: Int = 90

/**
 * Left-hand page area for purchase details; the title goes at y 40 and the detail lines start 30
 * dots lower, at y 70.
 */
private const val SHOP_INFO_PAGE_AREA_WIDTH: Int = 350
private const val SHOP_INFO_PAGE_AREA_HEIGHT: Int = 300
private const val SHOP_INFO_PAGE_AREA_X_POSITION: Int = 40
private const val SHOP_INFO_PAGE_AREA_Y_POSITION: Int = 1
private const val SHOP_INFO_TITLE_X_POSITION: Int = 1
private const val SHOP_INFO_TITLE_Y_POSITION: Int = 40
private const val SHOP_INFO_X_POSITION: Int = 1
private const val SHOP_INFO_Y_POSITION: Int = 70

/**
 * Returns true once every command is appended and false if any call throws; commands appended
 * before a failure are not removed here, so the buffer may then hold a partial ticket.
 */
fun Printer.createTicketsData(ticket: PrintedTicket): Boolean {

    return try {
        setTextStyle(true)
        addFeedLine(1)
        addTextAlign(Printer.ALIGN_CENTER)

        // The image is optional; with a null image the header starts at the event name.
        ticket.image?.let { this.addImage(it) }
        this.addLine(ticket.eventName.toUpperCase(), 2)
        this.addLine(ticket.day + " de " + ticket.month + "\t")
        // With hours "20" and minutes "30" this prints "HORÁRIO: 20H30".
        this.addLine("HORÁRIO: ${ticket.hours}H${ticket.minutes}", 2)
        this.addLine(ticket.group + " - " + ticket.item, 2)
        this.addLine(ticket.price + " - " + ticket.tax, 3)
        this.addLine(ticket.venue + " - " + ticket.address, 3)
        // openField1 is printed only when non-empty, after setTextStyle(true); the setTextStyle()
        // call after this block resets the style in both cases.
        if (ticket.openField1.isNotEmpty()) {
            setTextStyle(true)
            this.addLine(ticket.openField1, 3)
        }

        setTextStyle()
        // From here to addPageEnd, content is placed by area and position rather than printed line
        // by line.
        addPageBegin()
        addPageArea(
                QRCODE_PAGE_AREA_X_POSITION,
                QRCODE_PAGE_AREA_Y_POSITION,
                QRCODE_PAGE_AREA_WIDTH,
                QRCODE_PAGE_AREA_HEIGHT)
        addPagePosition(QRCODE_X_POSITION, QRCODE_Y_POSITION)
        // QR code model 2, level L, module size 6
        addSymbol(ticket.ticketCode, 3, 9,
                6, 60, 120)

        // A second area on the same page; the positions set next are relative to this area's
        // origin.
        addPageArea(
            SHOP_INFO_PAGE_AREA_X_POSITION,
            SHOP_INFO_PAGE_AREA_Y_POSITION,
            SHOP_INFO_PAGE_AREA_WIDTH,
            SHOP_INFO_PAGE_AREA_HEIGHT)
        addPagePosition(SHOP_INFO_TITLE_X_POSITION, SHOP_INFO_TITLE_Y_POSITION)
        setTextStyle(true)
        this.addLine("DADOS DA COMPRA")
        addPagePosition(SHOP_INFO_X_POSITION, SHOP_INFO_Y_POSITION)
        setTextStyle()
        this.addLine(ticket.saleDate + " - " + ticket.saleTime, 2)
        this.addLine(ticket.ticketCode, 1)
        this.addLine(ticket.formalName, 1)
        this.addLine(ticket.plannerAddress, 1)

        // The labelled document and municipal registration lines each appear only when their value
        // is non-empty.
        if (ticket.document.isNotEmpty()) {
            setTextStyle(true)
            this.addLine("CNPJ / CPF ")
            setTextStyle()
            this.addLine(ticket.document, 1)
        }

        if (ticket.cityNumber.isNotEmpty()) {
            setTextStyle(true)
            this.addLine("INSCR. MUNICIPAL ")
            setTextStyle()
            this.addLine(ticket.cityNumber, 1)
        }

        // Unlike openField1, openField2 is added with no emptiness check.
        this.addLine(ticket.openField2, 1)

        this.addPageEnd()

        // ESC S: leave page mode and print the page buffer
        this.addCommand("$ESC_DECIMAL_CHAR$S_DECIMAL_CHAR".toByteArray())
        // Back after the page block, alignment is set to center again for the dashed separator
        // before the cut.
        this.addFeedLine(1)

        setTextStyle(true)
        addTextAlign(Printer.ALIGN_CENTER)
        this.addLine(" ", 1)
        this.addLine("---------------------------------", 3)
        this.addLine(" ")

        this.addCut(Printer.CUT_FEED)

        true
    } catch (e: Exception) {
        false
    }
}

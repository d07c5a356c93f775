/*
 * Renders a general event ticket for printing, with the layout inflated into this FrameLayout at
 * construction. setTicket builds display strings from the ticket's separate day, month, time,
 * price, tax, venue and sale fields, then draws the ticket code as a single QR bitmap. QR
 * generation follows the same path as in the soccer view: setQRCode turns any encoding error into
 * a null image.
 */
package com.prinotro.backstage.base.printer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.design.helper.setVisible

class PrintTicketView : FrameLayout {

    private lateinit var view: View

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { this.initView() }

    constructor(context: Context) : super(context) { this.initView() }

    private fun initView() {
        view = inflate(context, R.layout.pos_ticket_print, this)
    }

    /**
     * SetTextI18n is suppressed because the labels are built in code by joining fields with fixed
     * Portuguese words, not from string resources.
     */
    @SuppressLint("SetTextI18n")
    fun setTicket(ticket: PrintedTicket) = with(rootView) {
        val lblEventName = findViewById<TextView>(R.id.lbl_event_name)
        val lblEventDate = findViewById<TextView>(R.id.lbl_event_date)
        val lblTicketGroupName = findViewById<TextView>(R.id.lbl_ticket_group_name)
        val lblTicketPrice = findViewById<TextView>(R.id.lbl_ticket_price_tax)
        val lblEventVenueName = findViewById<TextView>(R.id.lbl_event_venue)
        val lblSaleDate = findViewById<TextView>(R.id.lbl_sale_date)
        val lblTicketCode = findViewById<TextView>(R.id.lbl_ticket_code)
        val imgQrCode = findViewById<ImageView>(R.id.img_qr_code)
        val imgPos = findViewById<ImageView>(R.id.img_pos)

        // Example: day "5", month "<month>", hours "9" and minutes "05" give "5 de
        // <month>\nHORÁRIO: 9H05". The fields are inserted as given, with no padding added.
        val eventDate = "${ticket.day} de ${ticket.month}"
        val eventTime = "HORÁRIO: ${ticket.hours}H${ticket.minutes}"
        val eventFullDate = "$eventDate\n$eventTime"
        val ticketGroup = "${ticket.group}\n${ticket.item}"
        // Price and tax are separated by a tab, a dash and a tab.
        val ticketPrice = "${ticket.price}\t-\t${ticket.tax}"
        val eventVenueName = "${ticket.venue} - ${ticket.address}"
        val saleDate = "${ticket.saleDate} às ${ticket.saleTime}"

        lblEventName.text = ticket.eventName
        lblEventDate.text = eventFullDate
        lblTicketGroupName.text = ticketGroup
        lblTicketPrice.text = ticketPrice
        lblEventVenueName.text = eventVenueName
        lblSaleDate.text = saleDate
        lblTicketCode.text = ticket.ticketCode

        // Unlike the soccer view, here the POS image's visibility follows whether an image is
        // present.
        imgPos.setVisible(ticket.image != null)

        if (ticket.image != null) {
            imgPos.setImageBitmap(ticket.image)
        }

        // If encoding fails, setQRCode returns null and the QR image is cleared, while the code
        // still shows as text in its label.
        imgQrCode.setImageBitmap(setQRCode(ticket.ticketCode))
    }

    companion object {
        const val QR_CODE_SIZE = 300
    }

    @Throws(WriterException::class)
    private fun generateBitmapQRCode(data: String, size: Int): Bitmap {
        val writer = QRCodeWriter()
        val hints = mutableMapOf<EncodeHintType, Any>()
        hints[EncodeHintType.MARGIN] = 1

        // MARGIN 1 asks for a one-module quiet zone around the symbol.
        val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, size, size, hints)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            // Pixels are filled in row-major order at index y*width + x, matching the order
            // createBitmap reads them in.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix.get(x, y))
                    Color.BLACK
                else
                    Color.WHITE
            }
        }

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    private fun setQRCode(code: String?): Bitmap? {
        return try {
            // Any exception is logged and turned into a null bitmap, so a bad code does not make
            // setTicket throw.
            generateBitmapQRCode(code ?: "", QR_CODE_SIZE)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/*
 * Renders a soccer ticket for printing. Each constructor inflates a fixed layout into this
 * FrameLayout, and setTicket then fills its labels from a PrintedTicket and draws the ticket code
 * as two identical QR bitmaps. The QR bitmaps come from setQRCode, which wraps
 * generateBitmapQRCode and turns any encoding failure into a null image.
 */
package com.prinotro.backstage.base.printer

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
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.design.helper.setInvisible
import com.prinotro.design.helper.setVisible

class PrintSoccerTicketView : FrameLayout {

    private lateinit var view: View

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { this.initView() }

    constructor(context: Context) : super(context) { this.initView() }

    private fun initView() {
        // Inflating with this as root attaches the layout as a child, so the ids that setTicket
        // looks up exist after any constructor.
        view = inflate(context, R.layout.pos_soccer_ticket_print, this)
    }

    /**
     * Children are looked up under rootView, which is the top of the hierarchy this view sits in,
     * or the view itself while it is detached.
     */
    fun setTicket(ticket: PrintedTicket) = with(rootView) {
        val lblEventName = findViewById<TextView>(R.id.lbl_event_name)
        val lblEventDate = findViewById<TextView>(R.id.lbl_event_date)
        val lblEventVenue = findViewById<TextView>(R.id.lbl_event_venue)
        val lblCustomerName = findViewById<TextView>(R.id.lbl_customer_name)
        val lblCustomerDocument = findViewById<TextView>(R.id.lbl_customer_document)
        val lblTicketGroupName = findViewById<TextView>(R.id.lbl_ticket_group_name)
        val lblTicketName = findViewById<TextView>(R.id.lbl_ticket_name)
        val lblTicketPrice = findViewById<TextView>(R.id.lbl_ticket_price)
        val lblSaleDateName = findViewById<TextView>(R.id.lbl_sale_date_name)
        val imgLeftQrCode = findViewById<ImageView>(R.id.img_left_qrcode)
        val imgRightQrCode = findViewById<ImageView>(R.id.img_right_qrcode)
        val imgPos = findViewById<ImageView>(R.id.img_event_pos_print_image)
        val lblNoCodeMessage = findViewById<TextView>(R.id.lbl_ticket_no_code_message)
        val lblPolicyNumber = findViewById<TextView>(R.id.lbl_policy_number)

        lblEventName.text = ticket.eventName.getFormattedEventName()
        lblEventDate.text = ticket.eventDateTime.changeDateFormat(newDateFormat = FormatDate.SOCCER_PRINT_DATE)
        lblEventVenue.text = ticket.venue

        lblPolicyNumber.text = ticket.policyNumber
        // The label's visibility follows whether the policy number is non-null and non-empty.
        lblPolicyNumber.setVisible(ticket.policyNumber.isNullOrEmpty().not())

        lblCustomerName.text = ticket.customerName.orEmpty()
        lblCustomerDocument.text = ticket.customerDocument.orEmpty()

        lblTicketGroupName.text = ticket.group
        lblTicketName.text = ticket.item
        lblTicketPrice.text = ticket.price

        val soccerPrintSaleDate = ticket.saleDateTime.changeDateFormat(newDateFormat = FormatDate.SOCCER_PRINT_DATE)
        // Gives " | <sale date> | <operator>", with the sale date in the same print format as the
        // event date.
        lblSaleDateName.text = " | $soccerPrintSaleDate | ${ticket.operator}"

        // A null image leaves whatever bitmap the layout or an earlier call put there.
        if (ticket.image != null) {
            imgPos.setImageBitmap(ticket.image)
        }

        imgLeftQrCode.setImageBitmap(setQRCode(ticket.ticketCode))
        imgRightQrCode.setImageBitmap(setQRCode(ticket.ticketCode))

        // For an empty code, both QR images are hidden and the no-code message is shown, whatever
        // the encoder returned.
        if (ticket.ticketCode.isEmpty()) {
            imgLeftQrCode.setInvisible(true)
            imgRightQrCode.setInvisible(true)
            lblNoCodeMessage.setVisible(true)
        }
    }

    // Moves the part after the first " - " to a new line, unless the first line would exceed 40 characters
    private fun String.getFormattedEventName(): String {
        // Example: "Team A - Team B" becomes "Team A\nTeam B". If the text before the dash is 45
        // characters, the original string is returned.
        val replaced = this.replaceFirst(" - ", "\n")
        return if (replaced.split("\n").firstOrNull().orEmpty().length <= 40) replaced else this
    }

    // Fills both QR codes with a fixed sample code
    fun setTicket() = with(rootView) {
        val imgLeftQrCode = findViewById<ImageView>(R.id.img_left_qrcode)
        val imgRightQrCode = findViewById<ImageView>(R.id.img_right_qrcode)

        imgLeftQrCode.setImageBitmap(setQRCode("25.65634.?000011?.948256.06"))
        imgRightQrCode.setImageBitmap(setQRCode("25.65634.?000011?.948256.06"))
    }

    companion object {
        const val QR_CODE_SIZE = 300
    }

    @Throws(WriterException::class)
    private fun generateBitmapQRCode(data: String, size: Int): Bitmap {
        val writer = QRCodeWriter()
        val hints = mutableMapOf<EncodeHintType, Any>()
        hints[EncodeHintType.MARGIN] = 1

        // MARGIN 1 keeps a one-module quiet zone, and the encoder scales the modules to the
        // requested size, so the matrix is at least size by size.
        val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, size, size, hints)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            // Pixels go in row-major order: with width 300, pixel (x=5, y=2) goes to index 2*300+5
            // = 605, the order createBitmap expects.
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
            // A null code is encoded as an empty string. Any exception is logged and mapped to
            // null, which clears the ImageView the result is given to.
            generateBitmapQRCode(code ?: "", QR_CODE_SIZE)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

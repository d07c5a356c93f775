/*
 * Adapts a USB label printer to the PrinotroPrinter contract by building a BarcodePrinter with
 * PPLB emulation over a USBConnection. connect launches BralarexPermissionHandlerActivity and
 * installs a callback in BralarexHandler. Only when that callback succeeds is mPrinter created and
 * its connection opened, so printing before then fails at the mPrinter null check. Printing
 * renders each ticket into a bitmap through PrintSoccerTicketView, sends it as a graphic followed
 * by a print-out command, and clears the image buffer between tickets. All of this runs on a new
 * background thread, and the success and failure lambdas are called from that thread.
 */
package com.prinotro.backstage.base.printer.bralarex

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralarex.sdk.barcodeprinter.BarcodePrinter
import com.bralarex.sdk.barcodeprinter.connection.PrinterConnection
import com.bralarex.sdk.barcodeprinter.connection.usb.USBConnection
import com.bralarex.sdk.barcodeprinter.emulation.pplb.PPLB
import com.bralarex.sdk.barcodeprinter.emulation.pplb.PPLBMediaType
import com.bralarex.sdk.barcodeprinter.emulation.pplb.PPLBPrintMode
import com.bralarex.sdk.barcodeprinter.emulation.pplb.PPLBStorage
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.helpers.getBitmapFromView
import com.prinotro.backstage.base.printer.PrinotroPrinter
import com.prinotro.backstage.base.printer.PrintSoccerTicketView
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.BTVendor

/**
 * USB printer driven through the Bralarex SDK with PPLB emulation. The connection is created only
 * after BralarexPermissionHandlerActivity grants access.
 */
class BralarexPrinter : PrinotroPrinter() {
    /**
     * Stays null until permission is granted. It is replaced on each successful connect and set
     * back to null on error.
     */
    var mPrinter: BarcodePrinter<PrinterConnection<*>, PPLB>? = null

    /**
     * Each read builds a new BTDevice with an empty address, an empty name and an UNDEFINED
     * vendor; nothing here comes from the attached USB device.
     */
    override val device: BTDevice
        get() = BTDevice(
            address = "",
            name = "",
            pairingState = 1,
            vendor = BTVendor.UNDEFINED
        )

    /**
     * Returns false when there is no printer or no connection; otherwise it returns the
     * connection's own isConnected value.
     */
    override val connectionStatus: Boolean
        get() {
            mPrinter?.let { mPrinter ->
                mPrinter.connection?.apply {
                    return isConnected
                }
            }

            return false
        }

    override fun connect(
        context: Context?,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
        // When connect runs on the main thread, the activity's onCreate runs only after this
        // method returns, so the callback below is already set when the activity reports.
        val intent = Intent(context, BralarexPermissionHandlerActivity::class.java)
        context?.startActivity(intent)

        BralarexHandler.callback = object : BralarexPermissionHandlerActivity.BralarexPermissionCallback {
            override fun onSuccess(printer: UsbDevice) {
                // Closes any earlier connection before the printer is replaced, so reconnecting
                // does not leave the old USB connection open.
                mPrinter?.connection?.close()
                mPrinter = BarcodePrinter<PrinterConnection<*>, PPLB>()
                // The emulation is set before the connection; the print methods reach every
                // command only through mPrinter.emulation.
                mPrinter?.setEmulation(PPLB())

                val connection = USBConnection(context, printer)
                mPrinter?.connection = connection
                // Opened here on grant; printTickets also calls open before a job and close after
                // it.
                mPrinter?.connection?.open()

                onSuccess()
            }

            override fun onError(error: String) {
                mPrinter?.connection?.close()
                mPrinter = null
                onFail(error)
            }
        }
    }

    override fun printTest(
        context: Context?,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
        // The range 1..1 yields one sample ticket, and its number also prefixes the title.
        val list = (1..1).map {
            PrintedTicket(
                title = "$it Corinthians x Botafogo - Copa do Brasil 2024",
                ticketCode = "ticketCode",
                placeAddress = "address",
                venueName = "venue",
                formalName = "formalName",
                eventDateDay = "day",
                eventDateMonth = "month",
                eventDateHours = "hours",
                eventDateMinutes = "minutes",
                eventDateTime = "eventDateTime",
                saleDateTime = "saleDateTime",
                sectorName = "group",
                sectorType = "item",
                money = "price",
                tax = "tax",
                paymentType = "payment",
                customerDocuments = "document",
                localIdentification = "cityNumber",
                operatorName = "operator",
                operatorField = "openField1",
                openText = "openField2",
                sequence = "sequence",
                customerName = "customerName",
                customerDocument = "customerDocument",
                policyNumber = "policyNumber"
            )
        }

        // Checked before rendering, so no bitmaps are built for a printer that was never
        // connected.
        if (mPrinter == null) {
            onFail(context?.getString(R.string.fail_on_printing) ?: "")
            return
        }

        // The bitmaps are rendered on the calling thread before the worker thread starts.
        val images = getTicketImages(context!!, list)
        Thread {
            try {
                // Media type, tear-off mode, storage and a cleared buffer are set once before the
                // first image.
                mPrinter?.emulation?.setUtil?.setHardwareOption(
                    PPLBMediaType.Direct_Thermal_Media,
                    PPLBPrintMode.Tear_Off,
                    0
                )
                mPrinter?.emulation?.setUtil?.setOrientation(false)
                mPrinter?.emulation?.setUtil?.setStorage(PPLBStorage.Dram)
                mPrinter?.emulation?.setUtil?.setClearImageBuffer()

                // For each image, the graphic is drawn at x 0 and y 40 and printed, then the
                // buffer is cleared so the next label starts empty.
                images.forEach { image ->
                    mPrinter?.emulation?.graphicsUtil?.printGraphic(0, 40, image)
                    mPrinter?.emulation?.setUtil?.setPrintOut(1, 1)
                    mPrinter?.emulation?.setUtil?.setStorage(PPLBStorage.Dram)
                    mPrinter?.emulation?.setUtil?.setClearImageBuffer()
                }

                // Called once after the loop; onSuccess and onFail run on this worker thread, so
                // callers must switch threads before touching views.
                mPrinter?.emulation?.ioUtil?.printOut()
                onSuccess()
            } catch (e: Exception) {
                onFail(context.getString(R.string.print_error))
            }
        }.start()
    }

    override fun printTickets(
        context: Context?,
        tickets: List<PrintedTicket>,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
        // An empty list is reported as a failure rather than as a job that printed nothing.
        if (tickets.isEmpty()) {
            onFail(context?.getString(R.string.fail_on_printing) ?: "")
            return
        }

        // A null context also fails here, because the ticket views below need it to render.
        if (mPrinter == null || context == null) {
            onFail(context?.getString(R.string.fail_on_printing) ?: "")
            return
        }

        Thread {
            try {
                // Opened before the first ticket is rendered and closed after printOut.
                val outputDevice = mPrinter?.connection
                outputDevice?.open()

                tickets.forEach { ticket ->

                    val ticketView = PrintSoccerTicketView(context).apply { setTicket(ticket) }
                    val container = ticketView.rootView.findViewById<ConstraintLayout>(R.id.ticket_view)
                    // Fixes the ticket container's width at VIEW_SIZE and keeps its own height
                    // before the bitmap is taken.
                    container.layoutParams = FrameLayout.LayoutParams(VIEW_SIZE, container.layoutParams.height)

                    // Rendered inside the worker thread, one ticket at a time, with the same size
                    // arguments that getTicketImages uses.
                    val bitmap = getBitmapFromView(
                        view = ticketView,
                        widthMeasureSpec = VIEW_SIZE,
                        heightMeasureSpec = HEIGHT_MEASURE_SPEC,
                        false
                    )

                    mPrinter?.emulation?.graphicsUtil?.printGraphic(0, 40, bitmap)
                    mPrinter?.emulation?.setUtil?.setPrintOut(1, 1)
                    mPrinter?.emulation?.setUtil?.setStorage(PPLBStorage.Dram)
                    mPrinter?.emulation?.setUtil?.setClearImageBuffer()

                    // Freed once its graphic command has been issued, so at most one ticket bitmap
                    // is alive at a time.
                    bitmap?.recycle()
                }

                mPrinter?.emulation?.ioUtil?.printOut()
                outputDevice?.close()

                onSuccess()
            } catch (e: Exception) {
                onFail(context.getString(R.string.print_error))
            }
        }.start()
    }

    override fun printCashClosing(
        context: Context?,
        cashClosing: PrintedCashClosing,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Renders each ticket the same way printTickets does. mapNotNull drops any ticket whose bitmap
     * comes back null, so the result can be shorter than list.
     */
    private fun getTicketImages(context: Context, list: List<PrintedTicket>): List<Bitmap> {
        return list.mapNotNull { ticket ->
            val ticketView = PrintSoccerTicketView(context).apply { setTicket(ticket) }
            val container = ticketView.rootView.findViewById<ConstraintLayout>(R.id.ticket_view)
            container.layoutParams = FrameLayout.LayoutParams(VIEW_SIZE, container.layoutParams.height)
            getBitmapFromView(
                view = ticketView,
                widthMeasureSpec = VIEW_SIZE,
                heightMeasureSpec = HEIGHT_MEASURE_SPEC,
                false
            )
        }
    }

    companion object {
        const val PRINTER_NAME = "Bralarex"
        /**
         * Used both as the container width and as the width argument to getBitmapFromView;
         * HEIGHT_MEASURE_SPEC is the matching height argument.
         */
        const val VIEW_SIZE = 840
        const val HEIGHT_MEASURE_SPEC = -2
    }
}

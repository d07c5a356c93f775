/*
 * Drives a USB Zebra printer through the PrinotroPrinter interface. connect starts
 * ZebraPermissionHandlerActivity and stores a callback in ZebraHandler, which sets mPrinter on
 * success or clears it on failure. getConnectionStatus then only reports whether mPrinter is set.
 * Each print call checks mPrinter and the context, then opens the printer's connection on a new
 * thread: printTest sends a raw command string, and printTickets renders each ticket view to a
 * bitmap, turns it 180 degrees and sends it as an image. The caller's lambdas run on that
 * background thread.
 */
package com.prinotro.backstage.base.printer.zebra

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.printer.PrinotroPrinter
import com.prinotro.backstage.base.printer.PrintSoccerTicketView
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.BTVendor
import com.zebra.sdk.comm.ConnectionException
import com.zebra.sdk.graphics.internal.ZebraImageAndroid
import com.zebra.sdk.printer.ZebraPrinterFactory
import com.zebra.sdk.printer.discovery.DiscoveredPrinterUsb

class ZebraPrinter : PrinotroPrinter() {

    var mPrinter: DiscoveredPrinterUsb? = null

    /**
     * A USB printer gives a BTDevice with empty strings and the UNDEFINED vendor.
     */
    override fun getDevice(): BTDevice {
        return BTDevice("", "", 1, BTVendor.UNDEFINED)
    }

    override fun connect(
        context: Context?,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {

        // With a null context no activity starts, the callback below stays stored, and neither
        // lambda runs.
        val intent = Intent(context, ZebraPermissionHandlerActivity::class.java)
        context?.startActivity(intent)

        // Replaces any callback left by an earlier connect; the activity clears it after its first
        // call.
        ZebraHandler.callback = object : ZebraPermissionHandlerActivity.ZebraPermissionCallback {

            override fun onSuccess(printer: DiscoveredPrinterUsb) {
                mPrinter = printer
                onSuccess()
            }

            override fun onError(error: String) {
                mPrinter = null
                onFail(error)
            }

        }
    }

    /**
     * Measures the view at exactly VIEW_SIZE pixels wide with the height spec below, lays it out
     * at that size, and draws it over white. The returned bitmap is turned 180 degrees.
     */
    private fun getBitmapFromView(view: View): Bitmap {

        val measuredWidth = View.MeasureSpec.makeMeasureSpec(VIEW_SIZE, View.MeasureSpec.EXACTLY)

        //Cause the view to re-layout
        view.measure(measuredWidth, HEIGHT_MEASURE_SPEC)
        //Create a bitmap backed Canvas to draw the view into
        val bitmap = Bitmap
            .createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)

        // Painting white first makes transparent parts of the view come out white instead of as
        // transparent ARGB pixels.
        canvas.drawColor(Color.WHITE)
        //Now that the view is laid out and we have a canvas, ask the view to draw itself into the canvas
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)

        return createFlippedBitmap(bitmap)
    }

    /**
     * Scaling by -1 on both axes about the centre equals a half turn. For example, in an 840x1200
     * bitmap the pixel at (0,0) ends up at (839,1199).
     */
    private fun createFlippedBitmap(source: Bitmap): Bitmap {
        val matrix = Matrix()

        // Espelha horizontalmente e verticalmente
        matrix.postScale(-1f, -1f, source.width / 2f, source.height / 2f)

        // Gera o bitmap com a transformação aplicada
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * No live check is made: the status stays true after connect succeeds, even if the printer is
     * unplugged later.
     */
    override fun getConnectionStatus(): Boolean {
        return mPrinter != null
    }

    override fun printCashClosing(
        context: Context?,
        cashClosing: PrintedCashClosing,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
    }

    override fun printTest(
        context: Context?,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
        if (mPrinter == null || context == null) {
            onFail(context?.getString(R.string.fail_on_printing) ?: "")
            return
        }

        Thread {
            // Each call opens the connection itself and closes it in finally, whether the write
            // succeeded or not.
            val connection = mPrinter?.connection
            try {
                connection?.open()

                connection?.write("~WC".toByteArray())

                // onSuccess runs on this background thread once write returns.
                onSuccess()
            } catch (connectionException: ConnectionException) {
                onFail(context.getString(R.string.print_error))
            } finally {
                try {
                    // A failure while closing is ignored, so it cannot replace the result already
                    // reported.
                    connection?.close()
                } catch (closeException: ConnectionException) {
                }
            }
        }.start()
    }

    var tickets: List<PrintedTicket> = listOf()

    override fun printTickets(
        context: Context?,
        tickets: List<PrintedTicket>,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {

        // An empty list fails with the same message as a missing printer or context.
        if (tickets.isEmpty()) {
            onFail(context?.getString(R.string.fail_on_printing) ?: "")
            return
        }

        if (mPrinter == null || context == null) {
            onFail(context?.getString(R.string.fail_on_printing) ?: "")
            return
        }

        Thread {
            val connection = mPrinter?.connection
            try {

                connection?.open()

                // The factory is given the connection after it has been opened.
                val printer = ZebraPrinterFactory.getInstance(connection)

                tickets.forEach {

                    // A new view is built for each ticket with the caller's context, on this
                    // background thread.
                    val printSoccerTicketView = PrintSoccerTicketView(context)
                    printSoccerTicketView.setTicket(it)

                    val ticketView =
                        printSoccerTicketView.rootView.findViewById<ConstraintLayout>(R.id.ticket_view)

                    // Forces the ticket layout to VIEW_SIZE wide while keeping its own height,
                    // matching the width used to measure and to print.
                    ticketView.layoutParams = FrameLayout.LayoutParams(VIEW_SIZE, ticketView.layoutParams.height)

                    val bitmap = getBitmapFromView(printSoccerTicketView)

                    val image = ZebraImageAndroid(bitmap)
                    // Each ticket is sent as its own image at offset 0,0 and VIEW_SIZE wide.
                    printer.printImage(
                        image,
                        0,
                        0,
                        VIEW_SIZE,
                        0,
                        false
                    )
                }

                // On success the connection is closed before onSuccess is called.
                connection?.close()

                onSuccess()
            } catch (connectionException: Exception) {
                try {
                    connection?.close()
                } catch (closeException: ConnectionException) {
                }
                onFail(context.getString(R.string.print_error))
            }
        }.start()
    }

    companion object {

        const val PRINTER_NAME = "Zebra"

        /**
         * One width in pixels, used to lay out, measure and print every ticket.
         */
        private const val VIEW_SIZE = 840

        private const val HEIGHT_MEASURE_SPEC: Int = -2
    }
}

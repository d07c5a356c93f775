/*
 * Drives a Bluetooth receipt printer through the Epson ePOS2 `Printer` SDK to connect, print a
 * test page, a list of tickets or a cash closing. Each print method first makes sure `mPrinter` is
 * connected through `initializeObject`. It then installs a receive listener and fills the command
 * buffer. Finally `printData` opens a transaction and sends the buffer. The outcome arrives later
 * in the listener, which ends the transaction, clears the buffer and reports success or a
 * status-derived error. Every failure message comes from `makeErrorMessage`, falling back to the
 * generic `fail_on_printing` string when that returns empty.
 */
package com.prinotro.backstage.base.printer.epson

import android.content.Context
import android.util.Log
import com.epson.epos2.Epos2CallbackCode
import com.epson.epos2.printer.Printer
import com.epson.epos2.printer.PrinterStatusInfo
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.printer.PrinotroPrinter
import com.prinotro.backstage.base.printer.model.PrintedCashClosing
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.util.BTDevice

class EpsonPrinter(private val device: BTDevice) : PrinotroPrinter() {

    /**
     * Stays null until `connect` or `initializeObject` creates an instance; it is replaced, not
     * reused, whenever the connection is found down.
     */
    var mPrinter: Printer? = null
    /**
     * Set by `printTickets` and read by its receive listener, which pulls the next ticket to print
     * from here.
     */
    var tickets = listOf<PrintedTicket>()
    /**
     * Index into `tickets` of the job currently on the printer; only the `printTickets` listener
     * advances it.
     */
    var pendingIndex = 0

    /**
     * Reports success as soon as `connect` returns without throwing. On an exception the error
     * text is built from the status of whatever instance `mPrinter` holds at that point.
     */
    override fun connect(context: Context?, onSuccess: () -> Unit, onFail: (error: String) -> Unit) {
        try {
            mPrinter = Printer(5, 0, context)
            mPrinter?.connect("BT:${device.address}", Printer.PARAM_DEFAULT)
            onSuccess()
        } catch (e: Exception) {
            val errorMessage = this.makeErrorMessage(context, mPrinter?.status)
            onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
        }
    }

    override fun getDevice(): BTDevice {
        return device
    }

    /**
     * Both the connection and online flags must equal 1. An exception while reading status counts
     * as disconnected, so `initializeObject` then builds a new printer.
     */
    override fun getConnectionStatus() : Boolean {
        try {
            return mPrinter?.status?.connection == 1 && mPrinter?.status?.online == 1
        } catch (_: Exception) {
            return false
        }
    }

    override fun printTest(context: Context?, onSuccess: () -> Unit, onFail: (error: String) -> Unit) {
        if (!initializeObject(context)) {
            val errorMessage = this.makeErrorMessage(context, mPrinter?.status)
            onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
            return
        }

        // The listener does its work on a new thread, so `onSuccess` and `onFail` run off the SDK
        // callback thread.
        mPrinter?.setReceiveEventListener { _, code, status, _ ->
            Thread {
                endPrintTransaction()
                if (code != Epos2CallbackCode.CODE_SUCCESS) {
                    val errorMessage = makeErrorMessage(context, status)
                    onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
                } else {
                    onSuccess()
                }
            }.start()
        }

        // If building the sample commands throws, nothing is sent and the failure is reported from
        // the current status.
        if (this.createSampleData()) {
            this.printData(context, onFail = onFail)
            return
        }

        val errorMessage = this.makeErrorMessage(context, mPrinter?.status)
        onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
    }

    private fun createSampleData(): Boolean {
        return try {
            mPrinter?.apply {
                addTextAlign(Printer.ALIGN_CENTER)

                // Prints the digits 1 through 8, each at its own width and height multiplier, e.g.
                // "3" at size 3x3.
                for (i in 1..8) {
                    addTextSize(i, i)
                    addText("$i\n")
                }

                addCut(Printer.CUT_FEED)
            }
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Prints the tickets strictly one after another: only ticket 0 is sent here, and each later
     * ticket is sent by the listener after the previous job's callback.
     */
    override fun printTickets(context: Context?, tickets: List<PrintedTicket>, onSuccess: () -> Unit, onFail: (error: String) -> Unit) {
        // An empty list is a failure rather than a silent success, because the listener's end
        // check `tickets.size - 1` needs at least one ticket.
        if (tickets.isEmpty()) {
            onFail(context?.getString(R.string.fail_on_printing) ?: "")
            return
        }

        if (!initializeObject(context)) {
            val errorMessage = this.makeErrorMessage(context, mPrinter?.status)
            onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
            return
        }

        // Both values must be reset before the listener is installed and the first job is sent,
        // since the listener reads them.
        this.tickets = tickets
        this.pendingIndex = 0

        // Each finished print job triggers printing of the next pending ticket
        mPrinter?.setReceiveEventListener { _, code, status, _ ->
            Thread {
                endPrintTransaction()
                if (code != Epos2CallbackCode.CODE_SUCCESS) {
                    val errorMessage = makeErrorMessage(context, status)
                    onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
                } else if (pendingIndex == tickets.size - 1) {
                    onSuccess()
                } else {
                    // Example with 3 tickets: the callbacks arrive with index 0, then 1, then 2.
                    // The first two advance and print tickets 1 and 2. The third matches `size -
                    // 1` and calls `onSuccess`. A failed callback stops the chain at the ticket
                    // that failed.
                    pendingIndex += 1
                    val ticket = this.tickets[pendingIndex]
                    if (mPrinter?.createTicketsData(ticket) == true) {
                        printData(context, onFail = onFail)
                    } else {
                        val errorMessage = makeErrorMessage(context, mPrinter?.status)
                        onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
                    }
                }
            }.start()
        }

        // Ticket 0 is built directly. A false or null result means no job was started, so the
        // listener will never fire and the failure is reported here.
        if (mPrinter?.createTicketsData(tickets[0]) == true) {
            printData(context, onFail = onFail)
            return
        }
        val errorMessage = makeErrorMessage(context, mPrinter?.status)
        onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
    }

    /**
     * Follows the same single-job flow as `printTest`, with the buffer filled from `cashClosing`
     * instead of sample data.
     */
    override fun printCashClosing(context: Context?, cashClosing: PrintedCashClosing, onSuccess: () -> Unit, onFail: (error: String) -> Unit) {
        if (!initializeObject(context)) {
            val errorMessage = this.makeErrorMessage(context, mPrinter?.status)
            onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
            return
        }

        mPrinter?.setReceiveEventListener { _, code, status, _ ->
            Thread {
                endPrintTransaction()
                if (code != Epos2CallbackCode.CODE_SUCCESS) {
                    val errorMessage = makeErrorMessage(context, status)
                    onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
                } else {
                    onSuccess()
                }
            }.start()
        }

        if (mPrinter?.createCashClosingData(cashClosing) == true) {
            this.printData(context, onFail = onFail)
            return
        }

        val errorMessage = this.makeErrorMessage(context, mPrinter?.status)
        onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
    }

    private fun initializeObject(context: Context?) : Boolean {
        // A printer that is connected and online is reused. Otherwise the previous one is
        // disconnected and mPrinter is replaced by a new, connected instance.
        if (this.getConnectionStatus()) return true

        return try {
            // A failing disconnect of the old instance is ignored, so it cannot block creating the
            // new connection.
            try { mPrinter?.disconnect() } catch (_: Exception) { }
            mPrinter = Printer(5, 0, context)
            mPrinter?.connect("BT:${device.address}", Printer.PARAM_DEFAULT)
            true
        } catch (e: Exception) {
            Log.e("Printer", e.message, e)
            false
        }
    }

    /**
     * Only starts the send. The print result is delivered asynchronously to the receive listener.
     * The callers here pass only `onFail`, which is called when opening the transaction or sending
     * throws.
     */
    private fun printData(context: Context?, onSuccess: () -> Unit = { }, onFail: (error: String) -> Unit = { }) {
        try {
            mPrinter?.apply {
                beginTransaction()
                sendData(Printer.PARAM_DEFAULT)
            }
        } catch (e: Exception) {
            try {
                mPrinter?.disconnect()
                val errorMessage = makeErrorMessage(context, mPrinter?.status)
                onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
            } catch (ee: Exception) {
                val errorMessage = makeErrorMessage(context, mPrinter?.status)
                onFail(if (errorMessage.isEmpty()) context?.getString(R.string.fail_on_printing) ?: "" else errorMessage)
            }
        }
        onSuccess()
    }

    /**
     * `clearCommandBuffer` runs even if ending the transaction throws. Without it, the next
     * ticket's commands would be appended to the previous job's buffer and sent again.
     */
    private fun endPrintTransaction() {
        try {
            mPrinter?.endTransaction()
        } catch (_: Exception) { }
        mPrinter?.clearCommandBuffer()
    }

    /**
     * Concatenates one localized string for every fault flag set in `status`. It returns empty
     * when `status` is null or no flag matches, and callers treat empty as "use the generic
     * message".
     */
    private fun makeErrorMessage(context: Context?, status: PrinterStatusInfo?) : String {
        var msg = ""

        if (status == null) return ""

        if (status.online == 0) msg += context?.getString(R.string.printer_err_offline)
        if (status.connection == 0) msg += context?.getString(R.string.printer_err_no_response)
        if (status.coverOpen == 1) msg += context?.getString(R.string.printer_err_cover_open)
        if (status.paper == 2) msg += context?.getString(R.string.printer_err_receipt_end)
        if (status.paperFeed == 1 || status.panelSwitch == 1) msg += context?.getString(R.string.printer_err_paper_feed)
        // An `errorStatus` of 1 or 2 yields both the autocutter text and the need-to-recover text.
        if (status.errorStatus == 1 || status.errorStatus == 2) {
            msg += context?.getString(R.string.printer_err_autocutter)
            msg += context?.getString(R.string.printer_err_need_recover)
        }
        if (status.errorStatus == 3) msg += context?.getString(R.string.printer_err_unrecover)
        // For `errorStatus` 4, `autoRecoverError` picks the detail. Values 0 to 2 pair the
        // overheat text with head, motor or battery, and 3 gives the wrong-paper text.
        if (status.errorStatus == 4) {
            if (status.autoRecoverError == 0) {
                msg += context?.getString(R.string.printer_err_overheat)
                msg += context?.getString(R.string.printer_err_head)
            }
            if (status.autoRecoverError == 1) {
                msg += context?.getString(R.string.printer_err_overheat)
                msg += context?.getString(R.string.printer_err_motor)
            }
            if (status.autoRecoverError == 2) {
                msg += context?.getString(R.string.printer_err_overheat)
                msg += context?.getString(R.string.printer_err_battery)
            }
            if (status.autoRecoverError == 3) msg += context?.getString(R.string.printer_err_wrong_paper)
        }
        // This check is independent of the others, so an empty battery adds its text on top of any
        // earlier messages.
        if (status.batteryLevel == 0) msg += context?.getString(R.string.printer_err_battery_real_end)

        return msg
    }
}

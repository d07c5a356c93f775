/*
 * Loads the tickets of a finished sale and the event's print attributes and logo, then prints the
 * tickets on either a newly connected Zebra printer or the saved printer. The two loads run
 * separately, each setting its own flag. isLoadingPrinter is set false only after both have
 * finished. getTicketsToPrint should run before getPlannerInfo, because the attribute handler
 * reads the sale's date and time. print reads the tickets, logo and attributes gathered by these
 * loads and reports its progress through printDelegate, which setPrintListener replaces.
 */
package com.prinotro.pos.viewModel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.prinotro.backstage.base.PrinterDelegate
import com.prinotro.backstage.base.PrinterManager
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.helpers.FeatureFlag
import com.prinotro.backstage.base.printer.model.ExtraPrintInfo
import com.prinotro.backstage.base.printer.model.toPrintInfo
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.printer.model.toPrintable
import com.prinotro.backstage.base.printer.zebra.ZebraPrinter
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.pos.model.SaleInfo
import com.prinotro.sdk.model.request.PlannerAttributes
import com.prinotro.sdk.model.request.PrintTickets
import com.prinotro.sdk.model.response.TicketToPrint
import com.squareup.picasso.Picasso

import kotlin.concurrent.thread

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class ConfirmationVM(val app: Application) : BaseViewModel(app) {
    private val service = ServiceManager.getService().pos

    private val printer = PrinterManager
    private var posImage: Bitmap? = null

    private var saleInfo: SaleInfo? = null
    private var printInfo: ExtraPrintInfo? = null

    /**
     * Each flag is set true once its load ends, on success or failure, and nothing here resets it;
     * the badToken handlers set neither flag.
     */
    private var downloadedInfo = false
    private var downloadedTickets = false

    var tickets: MutableList<TicketToPrint> = mutableListOf()
    val printCount = MutableLiveData<Int>()
    val printerName = MutableLiveData<String>()
    val isLoadingPrinter = MutableLiveData<Boolean>()
    val isPrinterConnected = MutableLiveData<Boolean>()
    val printerWarning = MutableLiveData<String>()

    private val userToken = PreferencesHelper.getToken(app)
    val printerIsConnected: Boolean get() = printer.printerIsConnected()

    /**
     * This empty delegate lets print call its callbacks before setPrintListener has run, relying
     * on the interface's default methods.
     */
    var printDelegate: PrinterDelegate = object : PrinterDelegate {}

    init {
        printCount.value = 0
    }

    /**
     * The sale is kept for later use as the source of date, time and transaction id in
     * getPlannerInfo, postPrintLog and print's error log.
     */
    fun getTicketsToPrint(saleInfo: SaleInfo) {
        this.saleInfo = saleInfo

        val request = PrintTickets(
            userToken,
            saleInfo.transactionId
        )

        // On failure the ticket list keeps its previous contents, but the flag is still set so
        // loading can finish.
        service.printTickets(request,
            success = {
                tickets.clear()
                tickets.addAll(it.data)

                downloadedTickets = true
                checkFinished()
            },
            fail = {
                LogHandler.logError(it)
                downloadedTickets = true
                checkFinished()
            },
            badToken = {
                LogoutHandler.getInstance().logout(app, true, null)
            })
    }

    fun getPlannerInfo(context: AppCompatActivity, eventId: String) {
        val request = PlannerAttributes(
            eventId
        )

        service.getPlannerAttributes(request,
            success = {
                printInfo = it.toPrintInfo(saleInfo?.date, saleInfo?.time)

                getImage(context, it.posImage)
            },
            fail = {
                LogHandler.logError(it)
                downloadedInfo = true
                checkFinished()
            },
            badToken = {
                LogoutHandler.getInstance().logout(context, true, null)
            })
    }

    private fun getImage(context: AppCompatActivity, url: String?) {
        // Missing image URLs, including the literal text "null", skip the download
        if (url.isNullOrEmpty() || url == "null") {
            downloadedInfo = true
            checkFinished()
            return
        }

        // Picasso's blocking get() cannot run on the main thread, so the download happens on a
        // background thread. A failed download leaves posImage unchanged but still marks the info
        // load as done.
        thread {
            try {
                posImage = Picasso.get().load(url).get()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            downloadedInfo = true
            // checkFinished writes LiveData through value, which must happen on the main thread.
            context.runOnUiThread { checkFinished() }
        }
    }

    private fun checkFinished() {
        // For example, if the tickets arrive first, the info flag is still false and nothing
        // happens; the later image callback then sets loading to false.
        if (downloadedInfo && downloadedTickets) {
            isLoadingPrinter.value = false
        }
    }

    fun postPrintLog() {
        // Without a stored sale there is no transaction id, so no print log is sent.
        val saleInfo = saleInfo ?: return

        val request = PrintTickets(
            userToken,
            saleInfo.transactionId
        )

        service.postPrintLog(request, badToken = {})
    }

    fun setPrintListener(
        onStartConnection: () -> Unit,
        onStart: () -> Unit,
        onConnectionError: () -> Unit,
        onSuccess: () -> Unit,
        onFail: (errorMsg: String) -> Unit
    ) {
        // Each callback is posted to the main dispatcher, so the UI lambdas run on the main thread
        // whichever thread the printer reports from.
        printDelegate = object : PrinterDelegate {
            override fun onStartConnection() {
                MainScope().async { onStartConnection.invoke() }.start()
            }

            override fun onStart() {
                MainScope().async { onStart.invoke() }.start()
            }

            override fun onConnectionError() {
                MainScope().async { onConnectionError.invoke() }.start()
            }

            override fun onSuccess() {
                MainScope().async { onSuccess.invoke() }.start()
            }

            override fun onFail(errorMsg: String) {
                MainScope().async { onFail.invoke(errorMsg) }.start()
            }
        }
    }

    fun print(context: Context,
              event: Event,
              printSoccerTicket: Boolean,
              customerName: String? = null,
              customerDocument: String? = null) {
        printDelegate.onStartConnection()

        val printTickets: MutableList<PrintedTicket> = mutableListOf()

        // One printable is built per downloaded ticket, so three tickets produce three printables.
        // The event name is passed only for soccer tickets.
        for (print: TicketToPrint in tickets) {
            val ticket = print.toPrintable(
                    posImage, printInfo, customerName, customerDocument, if (printSoccerTicket) event.name else null)
            printTickets.add(ticket)
        }

        if (printSoccerTicket) {
            // This path builds a new Zebra connection on every call and does not use the saved
            // printer.
            val zebraPrinter = ZebraPrinter()
            zebraPrinter.connect(context, onSuccess = {
                printDelegate.onStart()
                zebraPrinter.printTickets(context, printTickets, onSuccess= {
                    printDelegate.onSuccess()
                }, onFail = {
                    printDelegate.onFail(it)
                })
            }, onFail= {
                printDelegate.onFail(it)
            })
        } else {
            val savedPrinter = PrinterManager.getSavedPrinter(app)
            // With no saved printer, print reports a connection error and stops before any
            // connection attempt.
            if (savedPrinter == null) {
                printDelegate.onConnectionError()
                return
            }

            printer.device = savedPrinter
            // This inner delegate handles only the connection result. After it connects, printing
            // reports to the outer printDelegate.
            printer.connect(app, object : PrinterDelegate {
                override fun onSuccess() {
                    printDelegate.onStart()
                    printer.printTickets(app, printTickets, printDelegate)
                }

                override fun onFail(errorMsg: String) {
                    // The stored printer device preference is cleared after a failed connection.
                    com.prinotro.backstage.base.util.preferences.PreferencesHelper(app).printerDevice = null
                    printDelegate.onConnectionError()
                    LogHandler.logError(
                        0,
                        message = errorMsg,
                        identifier = "PrintTickets",
                        data = mapOf(
                            "eventId" to event.id,
                            "transactionId" to (saleInfo?.transactionId ?: "unknown")
                        )
                    )
                }
            })
        }
    }

    /**
     * A missing configuration or event allows reprinting. For example, with limitPrint true, the
     * bypass flag unset (treated as true) and isAdmin false, the result is false; for an admin it
     * is true.
     */
    fun canPrintMultipleTimes(eventId: String, isAdmin: Boolean): Boolean {
        FeatureFlag.posConfigs?.events?.let { events ->
            val event = events.firstOrNull { it.eventId == eventId } ?: return true

            val adminCanBypassSingleTicketPrint =
                    event.adminCanByPassTicketPrintLimit ?: true
            val limitSingleTicketPrint = event.limitPrint ?: false

            return (adminCanBypassSingleTicketPrint && isAdmin) || !limitSingleTicketPrint
        }

        return true
    }
}

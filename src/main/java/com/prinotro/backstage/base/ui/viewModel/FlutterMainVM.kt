/*
 * Prints cash-closing reports and event tickets and reports progress through one printer status
 * stream. A cash closing goes through three steps: connect to the saved printer if needed, fetch
 * the report from the balance API, then print it. Ticket printing first loads an optional logo
 * image on the IO dispatcher. It then prints through a new Zebra printer for soccer tickets, or
 * through the saved Bluetooth printer for all others. The shared `PrinterManager.device` and the
 * stored printer preference link the two paths, and API errors and token expiry go to their own
 * LiveData fields.
 */
package com.prinotro.backstage.base.ui.viewModel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.prinotro.backstage.base.PrinterDelegate
import com.prinotro.backstage.base.PrinterManager
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.getPastDate
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.helpers.transformToObject
import com.prinotro.backstage.base.model.FlutterPrinotroTransaction
import com.prinotro.backstage.base.model.PrinterStatus
import com.prinotro.backstage.base.model.repository.BalanceApi
import com.prinotro.backstage.base.printer.model.ExtraPrintInfo
import com.prinotro.backstage.base.printer.model.toPrintable
import com.prinotro.backstage.base.printer.zebra.ZebraPrinter
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.database.pos.dao.PrinotroTransactionDao
import com.prinotro.database.pos.entity.PrinotroTransaction
import com.prinotro.sdk.model.request.CashClosing
import com.prinotro.sdk.model.response.CashClosingJSON
import com.prinotro.sdk.model.response.TicketToPrint
import com.squareup.picasso.Picasso
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FlutterMainVM(private val preferencesHelper: PreferencesHelper,
                    private val balanceApi: BalanceApi,
                    private val transactionDAO: PrinotroTransactionDao) : ViewModel() {

    /**
     * Starts as Created. StateFlow drops a value equal to the current one, so a repeated
     * StartPrint may reach observers only once.
     */
    private val _printerStatus = MutableStateFlow<PrinterStatus>(PrinterStatus.Created)
    /**
     * Collected in the ViewModel's coroutine context, so updates stop when the ViewModel is
     * cleared.
     */
    val printerStatus: LiveData<PrinterStatus> = _printerStatus.asLiveData(viewModelScope.coroutineContext)

    /**
     * Set to true only when the cash-closing API reports an expired token.
     */
    val tokenExpired = MutableLiveData<Boolean>()
    /**
     * Holds the API error as "message (code)", for example "Invalid user (401)".
     */
    val apiError = MutableLiveData<String>()

    /**
     * Skips connecting when a printer is already connected and goes straight to fetching the
     * report.
     */
    fun printCashClosing(context: Context, fromToday: Boolean) {
        emitStatus(PrinterStatus.StartConnect)

        PrinterManager.getSavedPrinter(context).let { savedPrinter ->
            if (PrinterManager.printerIsConnected()) {
                getCashClosing(context, fromToday)
                return@let
            }
            viewModelScope.launch {
                PrinterManager.device = savedPrinter
                // The first callback stores the connected device and then fetches the report, the
                // second reports a connection failure, and the third clears the stored printer and
                // passes on the failure message.
                PrinterManager.connect(context,
                        { savePrinter(it); getCashClosing(context, fromToday) },
                        { emitStatus(PrinterStatus.FailConnect) },
                        {
                            preferencesHelper.printerDevice = ""
                            emitStatus(PrinterStatus.Fail(it))
                        })
            }
        }
    }

    private fun getCashClosing(context: Context, fromToday: Boolean) {
        // When fromToday is false the date moves back one day, so a call on the 10th asks for the
        // 9th; the same date is used as start and end, so the report covers one day.
        val pastDate = Calendar.getInstance().getPastDate(if (!fromToday) 1 else 0)
        val searchDate = pastDate.formatTo(FormatDate.SEARCH_DATE)

        val data = CashClosing(preferencesHelper.userId, searchDate = searchDate, endDate = searchDate,
                token = preferencesHelper.token)

        viewModelScope.launch {
            // Three callbacks handle the result: success prints the report, an error is logged and
            // posted to apiError, and an expired token sets tokenExpired.
            balanceApi.getCashClosing(data, { cashClosing ->
                printCashClosing(context, pastDate.formatTo(FormatDate.DATE), cashClosing)
            }, {
                logThrownException(it.code, Throwable(it.message))
                apiError.postValue("${it.message} (${it.code})")
            }, { tokenExpired.postValue(true) })

        }
    }

    /**
     * The date shown on the printout uses the DATE format, not the search format sent to the API.
     */
    private fun printCashClosing(context: Context, date: String, cashClosing: CashClosingJSON) {
        emitStatus(PrinterStatus.StartPrint)
        PrinterManager.printCashClosing(context, cashClosing.toPrintable(date, preferencesHelper.userName,
                preferencesHelper.email),
                {
                    emitStatus(PrinterStatus.SuccessPrint)
                }, {
            emitStatus(PrinterStatus.Fail(it))
        }, {
            emitStatus(PrinterStatus.FailConnect)
        })
    }

    /**
     * Catches only JsonParseException and turns it into a logged null; any other exception still
     * propagates.
     */
    private fun <T> safeTransform(action: () -> T?): T? {
        return try {
            action()
        } catch (e: JsonParseException) {
            logThrownException(throwable = e)
            null
        }
    }

    /**
     * Each status is emitted from its own coroutine, so printer callbacks can call this from any
     * thread.
     */
    private fun emitStatus(status: PrinterStatus) {
        viewModelScope.launch {
            _printerStatus.emit(status)
        }
    }

    /**
     * If the device cannot be serialized, FailConnect is emitted even though the connection itself
     * succeeded.
     */
    private fun savePrinter(device: BTDevice) {
        viewModelScope.launch {
            val transformed = safeTransform { transformToObject(device) }

            transformed?.let {
                preferencesHelper.printerDevice = it
            } ?: run {
                _printerStatus.emit(PrinterStatus.FailConnect)
            }
        }
    }

    fun printTickets(context: Context,
                     eventName: String,
                     printInfo: ExtraPrintInfo?,
                     tickets: List<TicketToPrint>,
                     printSoccerTicket: Boolean,
                     customerName: String? = null,
                     customerDocument: String? = null,
                     eventTicketPolicyNumber: String?) {

        // A blank image and the literal text "null" both count as no image, and the tickets print
        // without a logo.
        if (printInfo?.posImage.isNullOrEmpty() || printInfo?.posImage == "null") {
            viewModelScope.launch(Dispatchers.IO) {
                print(context, eventName, null, printInfo, tickets, printSoccerTicket, eventTicketPolicyNumber, customerName, customerDocument)
            }
            return
        }

        // Picasso's blocking get() is not allowed on the main thread, which is why this runs on
        // IO.
        viewModelScope.launch(Dispatchers.IO) {
            val loadedImage = try {
                Picasso.get()
                        .load(printInfo?.posImage)
                        .get()
            } catch (e: Exception) {
                null
            }

            print(context, eventName, loadedImage, printInfo, tickets, printSoccerTicket, eventTicketPolicyNumber, customerName, customerDocument)
        }
    }

    private fun print(context: Context,
                      eventName: String,
                      posImage: Bitmap?,
                      printInfo: ExtraPrintInfo?,
                      tickets: List<TicketToPrint>,
                      printSoccerTicket: Boolean,
                      eventTicketPolicyNumber: String?,
                      customerName: String? = null,
                      customerDocument: String? = null) {
        emitStatus(PrinterStatus.StartPrint)

        // Tickets are converted before connecting; the event name goes on the ticket only for
        // soccer tickets.
        val printable = tickets.map { it.toPrintable(posImage, printInfo, customerName, customerDocument, if (printSoccerTicket) eventName else null, eventTicketPolicyNumber) }

        // Soccer tickets use a new ZebraPrinter each time and ignore the saved Bluetooth printer.
        if (printSoccerTicket) {
            val zebraPrinter = ZebraPrinter()
            zebraPrinter.connect(context, onSuccess = {
                emitStatus(PrinterStatus.StartPrint)
                zebraPrinter.printTickets(context, printable, onSuccess = {
                    emitStatus(PrinterStatus.SuccessPrint)
                }, onFail = {
                    emitStatus(PrinterStatus.Fail(it))
                })
            }, onFail = {
                emitStatus(PrinterStatus.Fail(it))
            })

        } else {
            // Without a saved printer, nothing is attempted and only FailConnect is emitted.
            PrinterManager.getSavedPrinter(context)?.let { savedPrinter ->
                PrinterManager.device = savedPrinter
                PrinterManager.connect(context, object : PrinterDelegate {
                    override fun onSuccess() {
                        emitStatus(PrinterStatus.StartPrint)
                        PrinterManager.printTickets(context, printable, object : PrinterDelegate {
                            override fun onSuccess() {
                                emitStatus(PrinterStatus.SuccessPrint)
                            }

                            override fun onFail(message: String) {
                                emitStatus(PrinterStatus.Fail(message))
                            }

                        })
                    }

                    override fun onFail(message: String) {
                        // Clears the stored printer through a PreferencesHelper built from the
                        // context rather than the injected one, so the next attempt finds no saved
                        // printer.
                        com.prinotro.backstage.base.util.preferences.PreferencesHelper(context).printerDevice = null
                        emitStatus(PrinterStatus.FailConnect)
                    }
                })

            } ?: emitStatus(PrinterStatus.FailConnect)
        }
    }

    fun savePrinotroTransactionOnDB(transaction: FlutterPrinotroTransaction) {
        // An empty transaction id is replaced with a fixed placeholder so the row is still stored.
        val transactionID = transaction.transactionId.ifEmpty { "undefined transaction" }
        // The insert runs on the caller's thread, because no coroutine or dispatcher is used here.
        transactionDAO.insert(
            PrinotroTransaction(
                transactionId = transactionID,
                eventId = transaction.eventId,
                status = transaction.status,
                posNsu = transaction.terminalNSU,
                posAuthCode = transaction.terminalAuthCode))
    }

    fun logout(context: Context, forcedLogout: Boolean, activity: Activity) {
        LogoutHandler.getInstance().logout(context, forcedLogout, activity)
    }

    /**
     * Code is optional because JSON parse failures have no HTTP code, while API errors pass
     * theirs.
     */
    fun logThrownException(code: Int? = null, throwable: Throwable) {
        LogHandler.logError(code, throwable.message, throwable)
    }
}

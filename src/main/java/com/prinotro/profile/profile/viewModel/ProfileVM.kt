/*
 * Prints a cash-closing report on the profile screen. The public printCashClosing makes sure a
 * printer is connected, reconnecting and saving the device first if it is not. It then asks
 * BalanceApi for one day's closing and sends the result to PrinterManager. Each stage pushes a
 * status into _printerStatus, which the UI reads as printerStatus, while API errors and token
 * expiry go out through their own LiveData. Preferences supply the user id, token, name, email and
 * saved printer, and the remaining methods pass version, logout and logging calls on to shared
 * helpers.
 */
package com.prinotro.profile.profile.viewModel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.prinotro.backstage.base.PrinterManager
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.getPastDate
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.helpers.transformToObject
import com.prinotro.backstage.base.helpers.version.PackageHelper
import com.prinotro.backstage.base.model.PrinterStatus
import com.prinotro.backstage.base.model.repository.BalanceApi
import com.prinotro.backstage.base.printer.model.toPrintable
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.sdk.model.request.CashClosing
import com.prinotro.sdk.model.response.CashClosingJSON
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar

class ProfileVM(
    private val preferencesHelper: PreferencesHelper,
    private val balanceApi: BalanceApi
) : ViewModel() {

    /**
     * Starts as Created; being a StateFlow, it holds only the latest status and skips a value
     * equal to the current one.
     */
    private val _printerStatus = MutableStateFlow<PrinterStatus>(PrinterStatus.Created)
    val printerStatus: LiveData<PrinterStatus> = _printerStatus.asLiveData(viewModelScope.coroutineContext)
    val tokenExpired = MutableLiveData<Boolean>()
    val apiError = MutableLiveData<String>()

    fun printCashClosing(context: Context?, fromToday: Boolean) {
        emitStatus(PrinterStatus.StartConnect)
        // The saved device is read on both branches but is only used when a new connection is
        // needed.
        val device = PrinterManager.getSavedPrinter(context)
        if (PrinterManager.printerIsConnected()) {
            getCashClosing(context, fromToday)
        } else {
            viewModelScope.launch {
                // The device must be set on PrinterManager before connect runs.
                PrinterManager.device = device
                PrinterManager.connect(
                    context = context,
                    onSuccess = {
                        savePrinter(it)
                        getCashClosing(context, fromToday)
                    },
                    onDeviceNotRecognized = { emitStatus(PrinterStatus.FailConnect) },
                    onFail = {
                        preferencesHelper.printerDevice = ""
                        emitStatus(PrinterStatus.Fail(it))
                    }
                )
            }
        }
    }

    private fun getCashClosing(context: Context?, fromToday: Boolean) {
        // The offset is 0 when fromToday is true and 1 otherwise; the same Calendar is reused
        // later for the printed date.
        val dayDate = Calendar.getInstance().getPastDate(if (fromToday) 0 else 1)
        val date = dayDate.formatTo(FormatDate.SEARCH_DATE)
        // The same date is used for searchDate and endDate, so the query covers one day.
        val cashClosingRequestJSON = CashClosing(
            userId = preferencesHelper.userId,
            searchDate = date,
            endDate = date,
            token = preferencesHelper.token
        )

        viewModelScope.launch {
            balanceApi.getCashClosing(
                request = cashClosingRequestJSON,
                onSuccess = { result ->
                    val closingDate = dayDate.formatTo(FormatDate.DATE)
                    printCashClosing(context, closingDate, result)
                },
                onError = {
                    logThrownException(it.code, Throwable(it.message))
                    apiError.postValue("${it.message} (${it.code})")
                },
                onTokenExpired = { tokenExpired.postValue(true) }
            )
        }
    }

    private fun printCashClosing(context: Context?, date: String, cashClosing: CashClosingJSON) {
        emitStatus(PrinterStatus.StartPrint)
        val closing = cashClosing.toPrintable(
            date = date,
            userName = preferencesHelper.userName,
            userEmail = preferencesHelper.email
        )
        // The three callbacks, in order, handle a finished print, a print failure with its reason,
        // and a lost connection.
        PrinterManager.printCashClosing(
            context,
            closing,
            { emitStatus(PrinterStatus.SuccessPrint) },
            { emitStatus(PrinterStatus.Fail(it)) },
            { emitStatus(PrinterStatus.FailConnect) }
        )
    }

    /**
     * Only JsonParseException is caught and logged as null; any other exception reaches the
     * caller. A null result from the action itself looks the same as a failure.
     */
    private fun <T> safeTransform(action: () -> T): T? {
        return try {
            action()
        } catch (e: JsonParseException) {
            logThrownException(throwable = e)
            null
        }
    }

    /**
     * Emitting inside a coroutine lets the non-suspending printer and API callbacks report a
     * status.
     */
    private fun emitStatus(status: PrinterStatus) {
        viewModelScope.launch { _printerStatus.emit(status) }
    }

    private fun savePrinter(device: BTDevice) {
        viewModelScope.launch {
            // Persists the device as JSON; a serialization failure is reported as a connection failure
            val savedDevice = safeTransform { transformToObject(device) }

            if (savedDevice != null) {
                preferencesHelper.printerDevice = savedDevice
            } else {
                _printerStatus.emit(PrinterStatus.FailConnect)
            }
        }
    }

    fun getAppVersion(context: Context?): String {
        val packageHelper = context
            ?.let {
                // Errors raised while reading package info are sent to the shared logger.
                PackageHelper(it) {
                    logThrownException(throwable = it)
                }
            }
        val versionName = packageHelper?.versionName
        val buildVersion = packageHelper?.versionCode
        // For example, name "2.1" and code 45 give "2.1 (45)".
        return "$versionName ($buildVersion)"
    }

    fun logout(
        context: Context?,
        forcedLogout: Boolean,
        activity: FragmentActivity?
    ) {
        // The whole logout is left to the shared LogoutHandler singleton.
        LogoutHandler.getInstance().logout(context, forcedLogout, activity)
    }

    /**
     * The code is left null for errors that have no API status code, such as parse failures.
     */
    fun logThrownException(code: Int? = null, throwable: Throwable) {
        LogHandler.logError(code, throwable.message, throwable)
    }
}

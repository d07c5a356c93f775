/*
 * Turns one company login attempt into LiveData signals for the screen. executeCompanyLogin hands
 * the request to LoginWorker, whose callbacks each feed a different stream:
 * successCompanySelection, error or connectionError. Every value is set with postValue, so these
 * callbacks may run off the main thread.
 */
package com.prinotro.auth.company.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinotro.auth.shared.model.Error
import com.prinotro.auth.shared.model.LoginData
import com.prinotro.auth.shared.model.WRONG_CREDENTIALS_ERROR_CODE
import com.prinotro.auth.shared.worker.LoginWorker
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.sdk.v2.parses.model.Result

class CompanyVM(
    private val loginWorker: LoginWorker,
    private val preferencesHelper: PreferencesHelper
) : ViewModel() {

    val successCompanySelection = MutableLiveData<Boolean>()
    val connectionError = MutableLiveData<Boolean>()
    val error = MutableLiveData<Error>()

    /**
     * The three lambdas route the worker's outcomes to successLogin, emptySuccessResponse and
     * handleErrors.
     */
    fun executeCompanyLogin(loginData: LoginData, context: Context) {
        loginWorker.executeLogin(
            context,
            viewModelScope,
            loginData,
            { successLogin() },
            { emptySuccessResponse() },
            { handleErrors(it) }
        )
    }

    private fun successLogin() {
        successCompanySelection.postValue(true)
    }

    /**
     * A wrong-credentials failure posts only a typed error and returns. Any other failure is
     * logged and posted with the exception message, and then connection errors are still checked,
     * so one result can fill both error and connectionError.
     */
    private fun handleErrors(result: Result<*>) {
        if (result.isFailure()) {
            val code = result.getCode()
            val exception = result.getException()

            if (code == WRONG_CREDENTIALS_ERROR_CODE) {
                // Wrong user or password
                error.postValue(Error(code, Error.ErrorType.WRONG_CREDENTIALS))
                return
            }
            logThrownException(code, exception)
            error.postValue(Error(code, exception.message))
        }

        if (result.isConnectionError()) {
            connectionError.postValue(true)
        }
    }

    fun logThrownException(code: Int? = null, throwable: Throwable) {
        LogHandler.logError(code, throwable.message, throwable)
    }

    /**
     * Stored preferences are cleared first, then an EMPTY_SUCCESS_RESPONSE error is posted.
     */
    private fun emptySuccessResponse() {
        clearPreferences()
        error.postValue(Error(Error.ErrorType.EMPTY_SUCCESS_RESPONSE))
    }

    fun clearPreferences() {
        preferencesHelper.clearPreferences()
    }
}

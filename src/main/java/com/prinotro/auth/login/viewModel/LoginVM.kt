/*
 * Drives a login screen: executeAuthentication sends the credentials through
 * AuthRepository.companyLogin inside viewModelScope and saves the password through
 * PreferencesHelper when the call succeeds. It then does one of three things: it publishes a list
 * of companies for the user to pick from, hands a single entry to LoginWorker, or treats an empty
 * result as an error. The view learns every outcome through the four LiveData fields, each set
 * with postValue, which may be called from any thread. LoginWorker reports back through the same
 * successLogin, emptySuccessResponse and handleErrors methods, so both login paths feed one set of
 * observers.
 */
package com.prinotro.auth.login.viewModel

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinotro.auth.login.model.repository.AuthRepository
import com.prinotro.auth.shared.model.Error
import com.prinotro.auth.shared.model.LoginData
import com.prinotro.auth.shared.model.WRONG_CREDENTIALS_ERROR_CODE
import com.prinotro.auth.shared.model.toModel
import com.prinotro.auth.shared.worker.LoginWorker
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.helpers.version.PackageHelper
import com.prinotro.backstage.base.model.User
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.sdk.v2.models.request.Login
import com.prinotro.sdk.v2.parses.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LoginVM(
    private val dispatcher: CoroutineDispatcher,
    private val loginWorker: LoginWorker,
    private val authRepository: AuthRepository,
    private val preferencesHelper: PreferencesHelper
) : ViewModel() {

    val successLogin: MutableLiveData<Boolean> = MutableLiveData()
    val companyLogin: MutableLiveData<List<LoginData>> = MutableLiveData()
    val connectionError = MutableLiveData<Boolean>()
    val error = MutableLiveData<Error>()

    fun executeAuthentication(context: Context, email: String, password: String) {
        val loginRequest = Login(username = email, password = password)

        viewModelScope.launch {
            authRepository
                .companyLogin(dispatcher, loginRequest)
                .apply {
                    if (this.isSuccess()) {
                        val companyLoginResponse = this.value.responseData
                        val loginDataList =
                            companyLoginResponse?.data?.map { it.toModel() }

                        // The password is stored before the list is checked, so on the empty path
                        // emptySuccessResponse clears it again.
                        preferencesHelper.saveUser(User.Login(password))

                        if (loginDataList != null && loginDataList.isNotEmpty()) {
                            // Two or more entries mean the user must pick a company, so the view
                            // gets the list; exactly one entry logs in at once.
                            if (loginDataList.size > 1) {
                                companyLogin.postValue(loginDataList)
                            } else {
                                completeUserLogin(context, loginDataList.first())
                            }
                        } else {
                            // Reached when data is null or when it maps to an empty list.
                            emptySuccessResponse()
                        }
                    }
                    // This runs for every result, including a successful one; it posts only when
                    // the result reports a failure or a connection error.
                    handleErrors(this)
                }
        }
    }

    /**
     * The work is handed to LoginWorker on viewModelScope, with three callbacks that route its
     * outcome to this class's LiveData.
     */
    private fun completeUserLogin(context: Context, loginData: LoginData) {
        loginWorker
            .executeLogin(
                context,
                viewModelScope,
                loginData,
                ::successLogin,
                ::emptySuccessResponse,
                ::handleErrors
            )
    }

    @VisibleForTesting
    internal fun successLogin() {
        successLogin.postValue(true)
    }

    fun loadSDKKeys(context: Context) {
        ServiceManager.loadKeys(context)
    }

    /**
     * Any exception from PackageHelper is logged rather than thrown; the result looks like
     * "versionName (versionCode)".
     */
    fun getAppVersion(context: Context): String {
        return PackageHelper(context) { exception ->
            logThrownException(throwable = exception)
        }.run {
            "$versionName ($versionCode)"
        }
    }

    @VisibleForTesting
    internal fun handleErrors(result: Result<*>) {
        if (result.isFailure()) {
            val code = result.code
            val throwable = result.exception
            // Wrong credentials get a typed error and are not logged; the return also skips the
            // connection-error check below.
            if (code == WRONG_CREDENTIALS_ERROR_CODE) {
                error.postValue(Error(code, Error.ErrorType.WRONG_CREDENTIALS))
                return
            }
            logThrownException(code, throwable)
            error.postValue(Error(code, throwable.message))
        }
        // This is checked on its own, so a failing result that is also a connection error posts to
        // both error and connectionError.
        if (result.isConnectionError()) {
            connectionError.postValue(true)
        }
    }

    @VisibleForTesting
    fun logThrownException(code: Int? = null, throwable: Throwable) {
        LogHandler
            .logError(
                code = code,
                message = throwable.message,
                throwable = throwable
            )
    }

    @VisibleForTesting
    internal fun emptySuccessResponse() {
        // This also removes the User.Login saved during executeAuthentication.
        preferencesHelper.clearPreferences()
        error.postValue(Error(errorType = Error.ErrorType.EMPTY_SUCCESS_RESPONSE))
    }
}

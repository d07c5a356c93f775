/*
 * Loads and updates a user's profile through UserApi and reports progress and outcomes to
 * observers through LiveData. getUserData runs in viewModelScope, caches the basic name, email and
 * picture in PreferencesHelper, and publishes the planner section. The two save methods build a
 * UserPlannerInfos from the stored user id and token plus the form fields that were filled in,
 * then hand it to the callback-based updateUserPlannerData. Each request posts Processing before
 * it starts and Finished in its success and error branches, with failures logged through
 * LogHandler and mapped to an ErrorType.
 */
package com.prinotro.profile.userData.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.User
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.design.helper.unmask
import com.prinotro.profile.userData.model.ErrorType
import com.prinotro.profile.userData.model.RequestStatus
import com.prinotro.profile.userData.model.UserData
import com.prinotro.profile.userData.model.toModel
import com.prinotro.profile.userData.model.repository.UserApi
import com.prinotro.sdk.model.request.UserPlannerInfos
import com.prinotro.sdk.v2.defaults.Values
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.models.request.UserData as UserDataRequest

import kotlinx.coroutines.launch

class UserDataVM(
    private val preferencesHelper: PreferencesHelper,
    private val userApi: UserApi
) : ViewModel() {

    /**
     * Updated with postValue throughout, so values may come from background threads; observers see
     * Processing when a request starts and Finished when it ends, whatever the outcome.
     */
    internal val requestStatus: MutableLiveData<RequestStatus> = MutableLiveData()
    /**
     * Holds the failure kind of the latest failed request; a later success does not clear it.
     */
    internal val error: MutableLiveData<ErrorType> = MutableLiveData()

    val plannerData: MutableLiveData<UserData.UserPlannerData> = MutableLiveData()
    /**
     * Set to true only by the success callback of updateUserPlannerData and never reset to false
     * here.
     */
    val successUpdate: MutableLiveData<Boolean> = MutableLiveData()

    fun getUserData() {
        // Runs on viewModelScope, so the load is cancelled if the ViewModel is cleared before the
        // API call returns.
        viewModelScope.launch {
            requestStatus.postValue(RequestStatus.Processing)
            val result = userApi.getUserData(
                UserDataRequest(
                    preferencesHelper.userId.toInt(),
                    preferencesHelper.token,
                    Values.User.backstageDefaultFields
                )
            )
            if (result.isSuccess) {
                // A success whose responseData is missing, or maps to null, is reported as an
                // error rather than as a success.
                val data = result.value.responseData?.toModel()
                if (data == null) {
                    emptyResponse()
                    requestStatus.postValue(RequestStatus.Finished)
                    // Returning here skips handleErrors.
                    return@launch
                }

                // Null fields become empty strings before they are cached in preferences.
                saveUserData(data.name.orEmpty(), data.email.orEmpty(), data.picture.orEmpty())

                plannerData.postValue(data.planner)
                requestStatus.postValue(RequestStatus.Finished)
            }
            // Reached for every result except the empty-data case above.
            result.handleErrors()
        }
    }

    private fun saveUserData(name: String, email: String, picture: String) {
        preferencesHelper.saveUser(
            User.BasicInfo(name, email, picture)
        )
    }

    fun saveProducerInfo(
        tradeName: String,
        email: String,
        phone: String,
        link: String,
        picture: String?,
    ) {
        requestStatus.postValue(RequestStatus.Processing)
        val request = UserPlannerInfos(
            userId = preferencesHelper.userId,
            userToken = preferencesHelper.token,
            instagram = link
        )

        // Null or empty optional fields are left unset on the request, while the Instagram link is
        // always sent, even when empty.
        picture?.takeIf { it.isNotEmpty() }?.let { request.picture = it }
        if (tradeName.isNotEmpty()) request.tradeName = tradeName
        if (email.isNotEmpty()) request.email = email
        // Only the phone is passed through unmask; the other fields are sent as typed.
        if (phone.isNotEmpty()) request.phone = phone.unmask()

        updateUserPlannerData(request)
    }

    fun savePosInfo(
        corporateName: String,
        registration: String,
        cpfOrCnpj: String,
        obs: String
    ) {
        requestStatus.postValue(RequestStatus.Processing)
        val request = UserPlannerInfos(
            userId = preferencesHelper.userId,
            userToken = preferencesHelper.token,
            companyName = corporateName,
            municipalRegistration = registration,
            posTermsUrl = obs
        )

        // A masked CPF has exactly CPF_LENGTH characters; anything else is taken as a CNPJ
        val cpf: String
        val cnpj: String
        if (cpfOrCnpj.length == CPF_LENGTH) {
            cpf = cpfOrCnpj
            cnpj = ""
        } else {
            cpf = ""
            cnpj = cpfOrCnpj
        }

        // Exactly one of cpf and cnpj gets the raw input and the other an empty string: a
        // 14-character entry sets cpf, and any other length, such as 18, sets cnpj. document
        // always carries the unmasked value.
        request.cpf = cpf
        request.cnpj = cnpj
        request.document = cpfOrCnpj.unmask()

        updateUserPlannerData(request)
    }

    /**
     * Uses the callback API rather than a coroutine. Each of the four callbacks posts Finished,
     * and every callback except onSuccess also posts an ErrorType.
     */
    private fun updateUserPlannerData(request: UserPlannerInfos) {
        userApi.updateUserPlannerData(
            request,
            onSuccess = {
                requestStatus.postValue(RequestStatus.Finished)
                successUpdate.postValue(true)
            },
            onError = {
                with(it) {
                    // The message is wrapped in a new Throwable, so the logged stack trace points
                    // here rather than at the original failure.
                    logThrownException(this.code, Throwable(this.message))
                    requestStatus.postValue(RequestStatus.Finished)
                    error.postValue(ErrorType.Error(code, message))
                }
            },
            onTokenExpired = {
                requestStatus.postValue(RequestStatus.Finished)
                error.postValue(ErrorType.TokenExpired(0))
            },
            onConnectionError = {
                requestStatus.postValue(RequestStatus.Finished)
                error.postValue(ErrorType.ConnectionError)
            })
    }

    /**
     * The three checks are independent ifs. A result with several flags set posts Finished and an
     * error for each of them, and a result with none posts nothing.
     */
    private fun Result<*>.handleErrors() {
        if (isConnectionError) {
            requestStatus.postValue(RequestStatus.Finished)
            error.postValue(ErrorType.ConnectionError)
        }
        if (isTokenExpired) {
            requestStatus.postValue(RequestStatus.Finished)
            error.postValue(ErrorType.TokenExpired(tokenErrorCode))
        }
        if (isFailure) {
            with(exception) {
                logThrownException(code, this)
                requestStatus.postValue(RequestStatus.Finished)
                error.postValue(ErrorType.Error(code, this.message))
            }
        }
    }

    /**
     * Logs and reports the missing payload with code 0; the caller posts Finished afterwards.
     */
    private fun emptyResponse() {
        Throwable("Empty response in user data profile").also {
            logThrownException(0, it)
            error.postValue(ErrorType.Error(0, it.message))
        }
    }

    /**
     * code defaults to null so callers without a status code can log just the throwable, whose
     * message is reused as the log message.
     */
    fun logThrownException(code: Int? = null, throwable: Throwable) {
        LogHandler.logError(
            code = code,
            message = throwable.message,
            throwable = throwable
        )
    }

    companion object {
        const val CPF_LENGTH = 14
    }
}

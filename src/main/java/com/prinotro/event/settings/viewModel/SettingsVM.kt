/*
 * Loads and updates an event's transfer settings through SettingsRepository, running each request
 * in viewModelScope on the injected dispatcher. Results reach observers through three LiveData
 * fields: the loaded attributes, update success and errors. Failed results go through
 * handleErrors, and empty bodies go through emptyResponse. Both log the throwable and post an
 * ErrorType.
 */
package com.prinotro.event.settings.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.event.settings.model.TransferAttributes
import com.prinotro.event.settings.model.toModel
import com.prinotro.event.settings.model.repository.SettingsRepository
import com.prinotro.event.shared.model.EMPTY_CODE
import com.prinotro.event.shared.model.EMPTY_RESPONSE
import com.prinotro.event.shared.model.ErrorType
import com.prinotro.sdk.v2.models.request.EventAttributes
import com.prinotro.sdk.v2.models.request.UpdateAttributes
import com.prinotro.sdk.v2.parses.model.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SettingsVM(
    private val dispatcher: CoroutineDispatcher,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Set with postValue from coroutines, so observers receive values on the main thread, and
     * several quick posts may arrive as only the last one.
     */
    val eventAttributes: MutableLiveData<TransferAttributes> = MutableLiveData()
    val successUpdate: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<ErrorType> = MutableLiveData()

    /**
     * Keeps the launched update jobs so that a later updateAttributes call can cancel earlier ones
     * that are still running.
     */
    private val updateJobs = mutableListOf<Job>()

    fun getEventAttributes(eventId: String) {

        // A non-numeric id such as "12a" makes toIntOrNull return null, so the request is sent
        // with EMPTY_CODE, 0.
        val attributes = EventAttributes(
            eventId = eventId.toIntOrNull() ?: EMPTY_CODE
        )

        viewModelScope.launch {

            val result = settingsRepository.getEventAttributes(
                dispatcher,
                attributes
            )

            if (result.isSuccess) {

                val response = result.value.responseData

                // A missing body and a body that toModel cannot convert are treated alike: both
                // post the empty-response error and stop.
                if (response == null) {
                    emptyResponse()
                    return@launch
                }

                val model = response.toModel()
                if (model == null) {
                    emptyResponse()
                    return@launch
                }

                eventAttributes.postValue(model)
            }

            // This also runs after a success, and it posts only for the flags that the result
            // sets.
            handleErrors(result)
        }
    }

    fun updateAttributes(eventId: String, transferEnabled: Boolean, transferRequired: Boolean) {

        // Cancelling first means only the newest switch state is awaited, so an older request
        // cannot post success after a newer one.
        updateJobs.forEach {
            it.cancel()
        }

        val attributes = UpdateAttributes(
            eventId = eventId.toIntOrNull() ?: EMPTY_CODE,
            attributes = UpdateAttributes.Attributes(
                allowTransfers = transferEnabled,
                cantTransferRental = transferRequired
            )
        )

        val job = viewModelScope.launch {

            val result = settingsRepository.updateEventAttributes(
                dispatcher,
                attributes
            )

            if (result.isSuccess) {

                // A success whose data is null ends the job without posting anything.
                result.value.data ?: return@launch

                successUpdate.postValue(true)
            }

            handleErrors(result)
        }

        updateJobs.add(job)
    }

    /**
     * The three checks are separate ifs rather than else-ifs, so each flag that holds posts its
     * own error.
     */
    private fun handleErrors(result: Result<*>) {

        if (result.isConnectionError) {
            error.postValue(ErrorType.ConnectionError)
        }

        if (result.isTokenExpired) {
            val code = result.tokenErrorCode
            error.postValue(ErrorType.TokenExpired(code))
        }

        // Only general failures are logged. Connection and token errors are posted without a log
        // entry.
        if (result.isFailure) {
            val code = result.code
            val throwable = result.exception

            logThrownException(code, throwable)

            error.postValue(ErrorType.Error(code, throwable))
        }
    }

    /**
     * Builds the Error that an empty response produces, with code 0 and the EMPTY_RESPONSE
     * message.
     */
    private fun emptyResponse() {
        val code = EMPTY_CODE
        val throwable = Throwable(EMPTY_RESPONSE)

        logThrownException(code, throwable)

        error.postValue(ErrorType.Error(code, throwable))
    }

    /**
     * The throwable's message is logged as the message.
     */
    private fun logThrownException(code: Int? = null, throwable: Throwable) {
        LogHandler.logError(
            code = code,
            message = throwable.message,
            throwable = throwable
        )
    }
}

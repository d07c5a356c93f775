/*
 * Fetches an entrance report from the remote service, stores it in the local database through the
 * repository, and exposes the stored report as LiveData for the current session. Callers set the
 * event and session with setData first, then fetch directly or start timer polling. Each fetch
 * marks the session's validated hours as not synced and deletes those marks only after the new
 * report is inserted. An AtomicBoolean admits one request at a time, and finishRequest releases it
 * on success and on every handled error path.
 */
package com.prinotro.entrance.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.helpers.AuthHelper
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.entrance.helpers.SYNC_DELAY_MILLISECONDS
import com.prinotro.entrance.helpers.toResponse
import com.prinotro.entrance.model.EntranceDatabase
import com.prinotro.entrance.model.entity.CompleteReport
import com.prinotro.entrance.model.repository.EntranceReportAPI
import com.prinotro.entrance.model.repository.EntranceReportRepository
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.EntranceReport
import com.prinotro.sdk.v2.models.response.EntranceReportJSON
import com.prinotro.sdk.v2.parses.model.Result
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class OnlineEntranceReportVM(val app: Application) : BaseViewModel(app) {

    private var filteredItemId: String? = null
    private val reportRepository: EntranceReportRepository
    private val entranceReportService = EntranceReportAPI()

    var isDownloading = MutableLiveData<Boolean>()
    /**
     * Guards against overlapping fetches; isDownloading cannot do this alone because postValue
     * updates it asynchronously.
     */
    private val requestInFlight = AtomicBoolean(false)
    var updatedAt = MutableLiveData<Long>()
    var internetConnectionStatus: MutableLiveData<Boolean> = MutableLiveData()

    private var eventId: String = ""
    private var sessionId = ""

    private var timer = Timer()

    init {
        val database = EntranceDatabase.getDatabase(app)
        val reportDao = database.reportDao()
        val validationsByHourDao = database.validationHours()
        val validationsByItemDao = database.validationItems()
        reportRepository = EntranceReportRepository(reportDao, validationsByHourDao, validationsByItemDao)
    }

    // Polls the report immediately and then every 10 seconds
    fun startDelta() {
        // Cancels any earlier timer so repeated calls do not stack polling tasks.
        stopDelta()

        // A cancelled Timer cannot schedule again, so each start needs a fresh instance.
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, not the main thread.
                deltaDownload()
            }
        }
        timer.schedule(task, 0, SYNC_DELAY_MILLISECONDS)
    }

    fun stopDelta() {
        timer.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        stopDelta()
    }

    fun setData(event: String, session: String) {
        this.eventId = event
        this.sessionId = session
    }

    /**
     * A fetch already in flight makes this call a no-op, so the new filter takes effect on the
     * next fetch.
     */
    fun setFilteredItem(itemId: String?) {
        filteredItemId = itemId
        getReportFromAPI()
    }

    private fun deltaDownload() {
        if (isDownloading.value == true) return
        getReportFromAPI()
    }

    private fun finishRequest() {
        val currentTime = System.currentTimeMillis()
        // Direct assignment needs the main thread; the callers run inside viewModelScope
        // coroutines.
        updatedAt.value = currentTime
        requestInFlight.set(false)
        isDownloading.postValue(false)
    }

    fun getReportFromAPI() {
        // Fails when another fetch holds the flag, for example when a timer tick arrives during a
        // filter-change fetch.
        if (!requestInFlight.compareAndSet(false, true)) return
        isDownloading.postValue(true)
        // Marking happens before the network call, so a failed fetch or insert leaves the marks in
        // place.
        setNotSyncedHours()

        viewModelScope.launch {
            val request = EntranceReport(
                eventId,
                sessionId,
                filteredItemId
            )

            val result = entranceReportService.getReport(request)

            if (result.isSuccess) {
                val value = result.value
                // Records the update time and clears the flag once the insert has completed.
                val inserted = runCatching { insertReport(value.toResponse(sessionId)).await() }.isSuccess
                // If the insert throws, runCatching reports failure, the marks stay, and the flag
                // is still released below.
                if (inserted) deleteNotSyncedHours()
                finishRequest()
                internetConnectionStatus.value = true
            }

            // Called for every result, including successful ones.
            handleErrors(result)
        }
    }

    private fun handleErrors(result: Result<EntranceReportJSON>) {
        if (result.isConnectionError) {
            finishRequest()
            internetConnectionStatus.value = false
        }

        if (result.isTokenExpired) {
            val error = result.tokenErrorCode
            // The flag is cleared before renewal so the retry in the success callback is not
            // turned away by the requestInFlight guard.
            finishRequest()
            internetConnectionStatus.value = true
            AuthHelper.renewAuthToken(
                app,
                { getReportFromAPI() },
                { LogoutHandler.getInstance().logout(app, true, null) }
            )
        }

        if (result.isFailure()) {
            val code = result.code
            val exception = result.getException()
            // A missing code is logged as 0, and the exception is not passed to the builder.
            val error = APIError.Builder().setCode(code ?: 0).build()
            LogHandler.logError(error)
            finishRequest()
            internetConnectionStatus.value = true
        }
    }

    fun getReport(): LiveData<CompleteReport> {
        // Reads by the current sessionId, so setData must come first.
        return reportRepository.getReport(sessionId)
    }

    fun setNotSyncedHours() {
        reportRepository.setNotSyncedValidatedHours(sessionId)
    }

    fun deleteNotSyncedHours() {
        reportRepository.deleteNotSyncedValidatedHours(sessionId)
    }

    /**
     * Runs the three inserts in order on scope; getReportFromAPI awaits the result, and any
     * exception there counts as a failed insert.
     */
    fun insertReport(report: CompleteReport): Deferred<Unit> = scope.async {
        with(reportRepository) {
            insertReport(report.report)
            insertValidationsByHour(report.validationsByHour)
            insertValidationsByItem(report.validationsByItem)
        }
    }
}

/*
 * Downloads a producer's event list from the repository in pages, stores each page in the
 * database, and reports status, errors and a partial-sync flag through flows. getEventList first
 * sends a one-item probe to learn the total. checkIfHasNextPage then starts four concurrent
 * chains, and each chain fetches fifty items, saves them and requests its next page until the
 * shared offset reaches the total. All chains share the offset and totalItems fields. Every
 * launched fetch or save job is kept in a list so that cancelAll can stop it.
 */
package com.prinotro.event.eventList.worker

import android.util.Log

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.event.eventList.model.RequestStatus
import com.prinotro.event.eventList.model.repository.EventListRepository
import com.prinotro.event.eventList.model.toDB
import com.prinotro.event.shared.model.DateHelper
import com.prinotro.event.shared.model.ErrorType
import com.prinotro.sdk.v2.models.base.Source
import com.prinotro.sdk.v2.models.request.SearchEvents
import com.prinotro.sdk.v2.models.response.searchEvents.SearchEventsJSON
import com.prinotro.sdk.v2.parses.model.Result

import java.util.Calendar

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventListWorker(
    private val preferencesHelper: PreferencesHelper,
    private val dispatcher: CoroutineDispatcher,
    private val repository: EventListRepository,
) {
    /**
     * Holds the hit count from the latest successful response. It stays zero until the first
     * response arrives, so calcSyncPercent reports 0 until then.
     */
    private var totalItems: Int = 0

    private val _status = MutableStateFlow<RequestStatus>(RequestStatus.Created)
    val requestStatus: StateFlow<RequestStatus> = _status.asStateFlow()

    private val _error = MutableSharedFlow<ErrorType>()
    val error: SharedFlow<ErrorType> = _error.asSharedFlow()

    private val _partialSync = MutableStateFlow(false)
    val partialSyncEnabled: StateFlow<Boolean> = _partialSync.asStateFlow()

    private val getEventsJobList = mutableListOf<Job>()
    private val saveEventsJobList = mutableListOf<Job>()

    /**
     * Holds the next position to request. Building a page request reads it and advances it by the
     * page size, so successive requests take consecutive slices.
     */
    private var offset: Int = INITIAL_OFFSET

    /**
     * Cancels leftover jobs and resets the offset before the probe, so calling this again restarts
     * the sync from the beginning.
     */
    suspend fun getEventList() {
        cancelAll()
        offset = INITIAL_OFFSET
        _status.value = RequestStatus.Started
        val request = SearchEvents(
            size = FIRST_REQUEST_SIZE,
            from = "",
            orderBy = ORDER_BY
        )

        getEventListCall(request, jobIdentifier = Logger.NO_JOB)
    }

    /**
     * Only cancels the jobs; the lists still hold them afterwards.
     */
    fun cancelAll() {
        listOf(getEventsJobList, saveEventsJobList).forEach { jobList ->
            jobList.forEach { it.cancel() }
        }
    }

    private suspend fun checkIfHasNextPage(
        request: SearchEvents,
        jobIdentifier: Int
    ) {
        // Example with a total of 230: after the probe the offset is 1, so the four chains request
        // offsets 1, 51, 101 and 151 and leave the offset at 201. The first chain to finish then
        // asks for 201, and the next one to finish sees 251 >= 230 and sets the status to
        // Finished.
        when {
            offset >= totalItems -> _status.value = RequestStatus.Finished
            else -> {
                // Partial sync is switched on only for a request whose offset is 0, only when the
                // total exceeds LARGE_DATA_AMOUNT, and only when the user has not chosen a sync
                // status. getFromQueryString reads this preference later.
                if (request.offset == 0 && totalItems > LARGE_DATA_AMOUNT && !preferencesHelper.userChangedSyncStatus) {
                    _partialSync.value = true
                    preferencesHelper.partialSyncIsEnabled = true
                }

                // A size of FIRST_REQUEST_SIZE identifies the probe, which fans out into
                // concurrent chains. Any other page continues its own chain with the same date
                // filter.
                when (request.size) {
                    FIRST_REQUEST_SIZE -> triggerConcurrentJobs()
                    else -> createCallJobAsync(
                        jobIdentifier = jobIdentifier,
                        fromQueryString = request.from ?: "",
                    ).await()
                }
            }
        }
    }

    private suspend fun triggerConcurrentJobs() {
        val tasks: MutableList<Deferred<Deferred<Boolean>>> = mutableListOf()

        // The date filter is computed once here, so all four chains use the same value.
        withContext(dispatcher) {
            val fromQueryString = getFromQueryString()

            for (jobID in 0 until CONCURRENT_CALLS) {
                tasks.add(
                    async(dispatcher + Job()) {
                        createCallJobAsync(
                            jobIdentifier = jobID,
                            fromQueryString = fromQueryString
                        )
                    }
                )
            }

            tasks.awaitAll()
        }
    }

    private suspend fun createCallJobAsync(
        jobIdentifier: Int,
        fromQueryString: String
    ) = coroutineScope {
        // The current offset goes into the request and is then advanced by the page size before
        // the call, so the next request starts after this page.
        async {
            val updatedRequest = updateRequest(fromQueryString)
            offset += updatedRequest.size ?: 0
            getEventListCall(updatedRequest, jobIdentifier)
        }
    }

    private fun updateRequest(fromQueryString: String): SearchEvents {
        return SearchEvents(
            size = DEFAULT_REQUEST_PAGE_SIZE,
            from = fromQueryString,
            orderBy = ORDER_BY,
            offset = offset
        )
    }

    /**
     * The returned Boolean comes from adding the job to the list, not from the request's outcome.
     * coroutineScope still waits for the launched job, including the later pages it triggers.
     */
    private suspend fun getEventListCall(
        request: SearchEvents,
        jobIdentifier: Int
    ): Boolean =
        coroutineScope {
            launch {
                repository.getProducerEventList(dispatcher, request).run {
                    if (isSuccess()) {
                        val responseHits = this.value
                        val events = responseHits.data?.hits ?: emptyList()

                        // The total may come either as an object holding "value" or as a plain number
                        val total = responseHits.data?.total
                        var totalItems = 0
                        if (total is Map<*, *>) {
                            totalItems = (total["value"] as Number?)?.toInt() ?: 0
                        }
                        if (total is Number) {
                            totalItems = total.toInt()
                        }
                        // The percent is computed before the totalItems field is assigned below,
                        // so it uses the total from the previous response.
                        val percent = calcSyncPercent()

                        // saveInDatabase waits for its launched job, so this page is stored before
                        // progress is reported and the next page is requested.
                        saveInDatabase(data = events)
                        this@EventListWorker.totalItems = totalItems
                        _status.value = RequestStatus.Loading(percent)
                        sendCompletionLog(request.offset ?: 0, jobIdentifier)
                        checkIfHasNextPage(request, jobIdentifier)
                    }
                    // Runs after the success branch as well. Each kind of error is checked on its
                    // own, so one result can emit more than one error.
                    handleErrors(this)
                }
            }.let {
                getEventsJobList.add(it)
            }
        }

    private suspend fun saveInDatabase(data: List<Source<SearchEventsJSON>>) {
        coroutineScope {
            launch {
                // A missing or blank user id stops the whole sync by cancelling every stored job,
                // and nothing is saved.
                val userId = preferencesHelper.userId?.takeIf { it.isNotBlank() } ?: run {
                    cancelAll()
                    return@launch
                }

                val currentDate = DateHelper.currentDate
                val (eventEntities, sessions) = data.toDB(
                    userId = userId.toInt(),
                    currentDate = currentDate,
                )

                // Events are inserted before their sessions.
                repository.run {
                    insertEvents(eventEntities)
                    insertSessions(sessions)
                }
            }.let { saveEventsJobList.add(it) }
        }
    }

    private fun getFromQueryString(): String {
        if (!preferencesHelper.partialSyncIsEnabled) return ""

        // Example: with partial sync on, the filter is the current date moved DEFAULT_MOTH_AMOUNT
        // (minus three) months, formatted with FormatDate.DATE.
        return Calendar.getInstance().apply {
            add(Calendar.MONTH, DEFAULT_MOTH_AMOUNT)
        }.time.formatTo(FormatDate.DATE)
    }

    private fun calcSyncPercent(): Int {
        if (totalItems == 0) return 0

        // Example: an offset of 101 and a total of 400 give 101 * 100 / 400 = 25 with integer
        // division. An offset past the total is capped at 100.
        return if (offset <= totalItems) {
            offset * PERCENT_REFERENCE / totalItems
        } else PERCENT_REFERENCE
    }

    private suspend fun handleErrors(result: Result<*>) =
        coroutineScope {
            if (result.isFailure()) {
                // This shared flow has no replay or buffer, so emit suspends until every current
                // collector takes the value. A slow collector therefore holds up the fetch chain.
                _error.emit(
                    ErrorType.Error(
                        code = result.code,
                        throwable = result.exception
                    )
                )
            }

            if (result.isConnectionError()) {
                _error.emit(ErrorType.ConnectionError)
            }

            if (result.isTokenExpired()) {
                _error.emit(
                    ErrorType.TokenExpired(code = result.tokenErrorCode)
                )
            }
        }

    private fun sendCompletionLog(offset: Int, jobIdentifier: Int) {
        Log.i(
            Logger.BACKSTAGE, "${Logger.COMPLETED_CALL} | ${Logger.OFFSET}: $offset " +
                    "${Logger.JOB}: $jobIdentifier",
        )
    }

    companion object {
        const val LARGE_DATA_AMOUNT: Int = 5000
        /**
         * This is the size of the probe, and checkIfHasNextPage also uses it to recognize the
         * probe.
         */
        const val FIRST_REQUEST_SIZE = 1
        const val CONCURRENT_CALLS = 4
        const val DEFAULT_MOTH_AMOUNT = -3
        const val INITIAL_OFFSET: Int = 1
        const val DEFAULT_REQUEST_PAGE_SIZE: Int = 50
        const val PERCENT_REFERENCE = 100
        const val ORDER_BY = "sessions.dateTime,desc"

        object Logger {
            const val BACKSTAGE = "Backstage"
            const val COMPLETED_CALL = "Completed call"
            const val OFFSET = "offset"
            const val JOB = "JOB"
            const val NO_JOB = -1
        }
    }
}

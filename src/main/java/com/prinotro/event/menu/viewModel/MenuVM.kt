/*
 * Holds an event's sessions and picks the menu route (POS, check-in report or sales report) from
 * how many sessions exist and from remote ticket and threshold lookups. getSessions must run
 * first: it fills the shared _sessions flow, which firstSession, findRoute and the route methods
 * read at the moment they are called. The POS and check-in routes fetch data in viewModelScope and
 * call the caller's callback only for a successful, non-null result. requestStatus and error
 * report progress and failures to observers.
 */
package com.prinotro.event.menu.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.database.event.entity.EventSession
import com.prinotro.event.menu.model.EventRoutes
import com.prinotro.event.menu.model.LoadStatus
import com.prinotro.event.menu.model.SessionStatus
import com.prinotro.event.menu.model.repository.MenuRepository
import com.prinotro.event.shared.model.ErrorType
import com.prinotro.sdk.v2.models.request.CheckinThreshold
import com.prinotro.sdk.v2.models.request.EventTickets
import com.prinotro.sdk.v2.parses.model.Result

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MenuVM(
    private val dispatcher: CoroutineDispatcher,
    private val repository: MenuRepository
) : ViewModel() {

    /**
     * Every routing decision reads this state. It starts empty, so routing before getSessions
     * emits sees zero sessions.
     */
    private val _sessions = MutableStateFlow<List<EventSession>>(arrayListOf())
    private val eventSessions: StateFlow<List<EventSession>> = _sessions.asStateFlow()

    val requestStatus = MutableLiveData<LoadStatus>()
    val error = MutableLiveData<ErrorType>()

    /**
     * collectLatest replaces the whole list on each emission and posts Finished on every emission,
     * not only the first.
     */
    fun getSessions(eventId: String) {
        requestStatus.postValue(LoadStatus.Loading)
        viewModelScope.launch {
            repository.getSessions(eventId).collectLatest {
                requestStatus.postValue(LoadStatus.Finished)
                _sessions.value = it
            }
        }
    }

    /**
     * first() throws NoSuchElementException when no sessions are loaded, so this needs at least
     * one session.
     */
    val firstSession: EventSession get() {
        return eventSessions.value.first()
    }

    /**
     * Exactly one session goes to onSingleSession. Zero or several go to onMultipleSessions with
     * the whole list, which may be empty.
     */
    fun findRoute(onSingleSession: (EventSession) -> Unit, onMultipleSessions: (List<EventSession>) -> Unit) {
        if (eventSessions.value.size == SINGLE_SESSION) onSingleSession(firstSession)
        else onMultipleSessions(eventSessions.value)
    }

    fun routeToPOS(
        eventId: String,
        soldOut: () -> Unit,
        onSingleSession: (EventRoutes, EventSession) -> Unit
    ) {
        getAvailablePassportsCount(eventId) { ticketsCount ->
            val route = EventRoutes.POS
            // A positive ticket count prepends the "passport" entry, so the list is never empty in
            // that case. For example, 3 tickets with sessions [sold-out A, B] give [passport, B],
            // and the callback receives the passport entry. 0 tickets with only sold-out sessions
            // give [], and soldOut runs.
            val sessions = buildCustomSession(EventRoutes.POS, ticketsCount > EMPTY_LIST)
            if (sessions.size == EMPTY_LIST) soldOut()
            else onSingleSession(route, sessions.first())
        }
    }

    fun routeToCheckinReport(
        eventId: String,
        onSingleSession: (EventRoutes, EventSession) -> Unit,
        onMultipleSessions: (EventRoutes, Int?, List<EventSession>) -> Unit
    ) {
        getCheckinReportThreshold(eventId) { threshold ->
            if (eventSessions.value.size != SINGLE_SESSION) {
                onMultipleSessions(EventRoutes.REPORT_ENTRANCE, threshold, eventSessions.value)
                return@getCheckinReportThreshold
            }
            val session = firstSession
            // The session id is compared with the threshold. With threshold 500, a session with id
            // 612 opens the online entrance report. Id 400, or a null threshold, opens the regular
            // one.
            if (threshold != null && session.id >= threshold) {
                onSingleSession(EventRoutes.ONLINE_REPORT_ENTRANCE, session)
            } else {
                onSingleSession(EventRoutes.REPORT_ENTRANCE, session)
            }
        }
    }

    fun routeToSalesReport(
        onSingleSession: (EventRoutes, EventSession) -> Unit,
        onMultipleSessions: (EventRoutes, List<EventSession>) -> Unit
    ) {
        val route = EventRoutes.REPORT_SALES
        // Two or more sessions get an "allSessions" entry prepended, so onMultipleSessions then
        // receives at least three items. A single session stays as is, and an empty list also goes
        // to onMultipleSessions.
        val hasToAdjustSessions = eventSessions.value.size > SINGLE_SESSION
        val sessions = if (hasToAdjustSessions) buildCustomSession(route, false) else eventSessions.value
        if (sessions.size != SINGLE_SESSION) onMultipleSessions(route, sessions)
        else onSingleSession(route, sessions.first())
    }

    private fun getAvailablePassportsCount(eventId: String, onSuccess: (Int) -> Unit) {
        requestStatus.postValue(LoadStatus.Loading)
        // A non-numeric eventId falls back to EMPTY_EVENT_ID (0) in the request.
        val tickets = EventTickets(eventId.toIntOrNull() ?: EMPTY_EVENT_ID)
        viewModelScope.launch {
            val result = repository.getTickets(dispatcher, tickets)
            if (result.isSuccess) {
                result.value?.run {
                    requestStatus.postValue(LoadStatus.Finished)
                    // Reports how many ticket entries the response holds, counting a missing list
                    // as zero.
                    onSuccess(responseData?.size ?: EMPTY_LIST)
                }
            }

            // Runs for every result. On success neither branch matches, so nothing is posted.
            handleErrors(result)
        }
    }

    private fun getCheckinReportThreshold(eventId: String, onSuccess: (Int?) -> Unit) {
        requestStatus.postValue(LoadStatus.Loading)
        val threshold = CheckinThreshold(eventId.toIntOrNull() ?: EMPTY_EVENT_ID)
        viewModelScope.launch {
            val result = repository.getThreshold(dispatcher, threshold)
            if (result.isSuccess) {
                result.value?.run {
                    requestStatus.postValue(LoadStatus.Finished)
                    onSuccess(this.threshold)
                }
            }

            handleErrors(result)
        }
    }

    // Prepends a synthetic entry ("passport" for POS, "allSessions" otherwise) to the sessions.
    private fun buildCustomSession(route: EventRoutes, hasPassports: Boolean): List<EventSession> {
        // Only POS filters out unavailable and sold-out sessions. Without passports, POS returns
        // just that filtered list with no synthetic entry. The synthetic entry carries id
        // EMPTY_EVENT_ID and its label in dateTime.
        val availableSessions = if (route == EventRoutes.POS) getAvailableSessions() else eventSessions.value
        if (!hasPassports && route == EventRoutes.POS) return availableSessions
        val sessionName = if (route == EventRoutes.POS) "passport" else "allSessions"
        return mutableListOf(
            EventSession(
                id = EMPTY_EVENT_ID,
                dateTime = sessionName
            )
        ).also {
            it.addAll(availableSessions)
        }
    }

    private fun getAvailableSessions(): List<EventSession> {
        return _sessions.value.filter {
            it.status != SessionStatus.UNAVAILABLE.status && it.status != SessionStatus.SOLD_OUT.status
        }
    }

    /**
     * The connection-error and failure checks are independent, and each one sets requestStatus to
     * Finished so loading indicators stop.
     */
    private fun handleErrors(result: Result<*>) {
        if (result.isConnectionError) {
            // A connection error carries no exception, so a new IOException is logged in its
            // place.
            logThrownException(throwable = IOException())
            requestStatus.postValue(LoadStatus.Finished)
            error.postValue(ErrorType.ConnectionError)
        }

        if (result.isFailure) {
            val errorCode = result.code
            val exception = result.exception
            logThrownException(errorCode, exception)

            requestStatus.postValue(LoadStatus.Finished)
            error.postValue(ErrorType.Error(errorCode, exception))
        }
    }

    fun logThrownException(code: Int? = null, throwable: Throwable) {
        LogHandler.logError(code, throwable.message, throwable)
    }

    companion object {
        /**
         * EMPTY_LIST also serves as the zero count for tickets and for session list sizes.
         */
        const val EMPTY_EVENT_ID = 0
        const val SINGLE_SESSION = 1
        const val EMPTY_LIST = 0
    }
}

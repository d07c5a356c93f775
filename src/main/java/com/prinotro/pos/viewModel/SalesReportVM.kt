/*
 * A ViewModel that downloads a sales dashboard and a sales timeline from a report API, writes each
 * response into the local event database, and exposes the results and download state through
 * LiveData. setData must run first, because the lateinit IDs and token back every API call and
 * database query. Each download starts with channel null, and its callback chains through "online"
 * and then "offline", storing each stage's rows under that channel. A null channel is stored as
 * "todas". The finish flag is posted only after the last stage, and the getters ending in FromDB
 * then read the stored rows for one channel.
 */
package com.prinotro.pos.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.database.event.EventDatabase
import com.prinotro.database.event.entity.SalesReportDashboard
import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.database.event.entity.TimelineTicket
import com.prinotro.database.event.repository.SalesReportRepository
import com.prinotro.pos.helpers.toDatabase
import com.prinotro.pos.helpers.toDatabaseReport
import com.prinotro.pos.repository.SalesReportAPI
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.response.SalesTimelineJSON
import com.prinotro.sdk.model.response.SessionDashboardJSON

class SalesReportVM(app: Application) : BaseViewModel(app) {

    /**
     * Holds the dashboard and its ticket rows as read back from the repository; set to null when a
     * download starts.
     */
    var sessionDashboard = MutableLiveData<Pair<SalesReportDashboard?, List<TicketsSalesReport>>>()
    var salesTimeline = MutableLiveData<List<TimelineTicket>>()

    var onFinishDownload = MutableLiveData<Boolean>()
    var onFinishTimelineDownload = MutableLiveData<Boolean>()

    var networkError = MutableLiveData<Boolean>()
    var apiError = MutableLiveData<APIError>()

    var updatedAt = MutableLiveData<Long>()

    private val reportRepository: SalesReportRepository

    /**
     * Receives dashboard API events; every update goes through postValue, so these methods can be
     * called from a background thread.
     */
    private val callback = object : SalesReportAPI.DashboardCallback {

        override fun onNetworkError() {
            networkError.postValue(true)
        }

        override fun onError(error: APIError) {
            LogHandler.logError(error)
            apiError.postValue(error)
        }

        // Clears the finish flag, errors and old result so observers see a fresh download.
        override fun onStartDownload() {
            onFinishDownload.postValue(false)
            networkError.postValue(false)
            apiError.postValue(null)
            sessionDashboard.postValue(null)
        }

        override fun onFinishDownload(dashboard: SessionDashboardJSON?, channel: String?) {
            // Uses the same mapping as setData: sessionId "0" gives "allSessions", while "42"
            // stays "42".
            dbSessionId = if (sessionId == "0") "allSessions" else sessionId

            var databaseData: Pair<SalesReportDashboard, List<TicketsSalesReport>>? = null

            dashboard?.let {
                databaseData = dashboard.toDatabase(eventId, dbSessionId, channel ?: "todas")
            }

            // A null dashboard still stores an empty default dashboard with no tickets for this
            // channel, and the chain still moves on.
            if (databaseData == null) {
                databaseData = Pair(SalesReportDashboard(), listOf())
            }

            reportRepository.insertDashboard(databaseData!!.first)
            reportRepository.insertTickets(databaseData!!.second)

            // Download chain: all channels, then "online", then any other channel finishes
            when (channel) {
                null -> getSessionDashboardFromAPI("online")
                "online" -> getSessionDashboardFromAPI("offline")
                else -> {
                    // The last-update time is saved only when the final stage returned data.
                    dashboard?.let { setLastUpdate(app) }
                    onFinishDownload.postValue(true)
                }
            }
        }
    }

    private val timelineCallback = object : SalesReportAPI.TimelineCallback {

        override fun onNetworkError() {
            networkError.postValue(true)
        }

        override fun onError(error: APIError) {
            LogHandler.logError(error)
            apiError.postValue(error)
        }

        override fun onStartDownload() {
            onFinishTimelineDownload.postValue(false)
            networkError.postValue(false)
            apiError.postValue(null)
            salesTimeline.postValue(null)
        }

        // from and to are passed on unchanged, so every stage of the chain asks for the same
        // range.
        override fun onFinishDownload(timeline: SalesTimelineJSON?, channel: String?, from: String, to: String) {

            var databaseData: List<TimelineTicket> = listOf()

            timeline?.ticketTypes?.let {
                // A null result from toDatabaseReport is stored as an empty list.
                databaseData = it.toDatabaseReport(eventId, dbSessionId, channel ?: "todas") ?: listOf()
            }

            reportRepository.insertTimelineTickets(databaseData)

            // Download chain: all channels, then "online", then any other channel finishes
            when (channel) {
                null -> getSalesTimelineFromAPI("online", from, to)
                "online" -> getSalesTimelineFromAPI("offline", from, to)
                else -> onFinishTimelineDownload.postValue(true)
            }
        }
    }

    /**
     * Declared after both callbacks so they are already built when passed to SalesReportAPI.
     */
    private val reportAPI: SalesReportAPI =
            SalesReportAPI(ServiceManager.getService().report,
                    app,
                    callback,
                    timelineCallback)

    /**
     * All four are set by setData; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dbSessionId: String
    private lateinit var eventId: String
    private lateinit var sessionId: String
    private lateinit var userToken: String

    init {
        val dashboardDao = EventDatabase.getDatabase(app).salesReportDashboardDao()
        val ticketsDao = EventDatabase.getDatabase(app).ticketsSalesReportDao()
        val timelineDao = EventDatabase.getDatabase(app).timelineTicketsDao()
        reportRepository = SalesReportRepository(dashboardDao, ticketsDao, timelineDao)
    }

    fun setData(eventId: String, sessionId: String, userToken: String) {
        this.eventId = eventId
        this.sessionId = sessionId
        this.userToken = userToken
        dbSessionId = if (sessionId == "0") "allSessions" else sessionId
    }

    /**
     * Keys the saved time by the raw sessionId, not by dbSessionId.
     */
    private fun setLastUpdate(app: Application) {
        val now = System.currentTimeMillis()
        PreferencesHelper.saveSalesReportLastUpdate(app, eventId, sessionId, now)
        // Unlike the other fields, updatedAt is set directly rather than posted.
        updatedAt.value = now
    }

    /**
     * Pass null to run the full chain of null, then "online", then "offline".
     */
    fun getSessionDashboardFromAPI(channel: String?) {
        reportAPI.getSessionDashboard(eventId, sessionId, userToken, channel)
    }

    fun getSalesTimelineFromAPI(channel: String?, from: String, to: String) {
        reportAPI.getSalesTimeline(eventId, sessionId, userToken, channel, from, to)
    }

    /**
     * Reads from the repository at once and posts the result; channel must match a stored key,
     * such as "todas" for the all-channel rows.
     */
    fun getDashboardAndTicketsFromDB(channel: String) {
        sessionDashboard.postValue(reportRepository.getDashboardAndTickets(eventId, dbSessionId, channel))
    }

    /**
     * from is a Long timestamp here, while the API range is passed as Strings.
     */
    fun getTimelineFromDB(channel: String, from: Long) {
        salesTimeline.postValue(reportRepository.getTimeline(eventId, dbSessionId, channel, from))
    }
}

/*
 * Fetches two sales reports, a session dashboard and a sales timeline, from the report service
 * after first checking that the device is connected. Each method reports back through a listener
 * interface given to the constructor. A request that is actually sent is preceded by
 * onStartDownload. Offline, success, API-error and network-failure outcomes all end with
 * onFinishDownload, with a null result on failure, so listeners can clear loading state there.
 * Channel and the date range are passed back so results can be matched to their request.
 */
package com.prinotro.pos.repository

import android.content.Context
import com.prinotro.backstage.base.util.InternetUtility
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.SalesTimeline
import com.prinotro.sdk.model.request.SessionDashboard
import com.prinotro.sdk.model.response.SalesTimelineJSON
import com.prinotro.sdk.model.response.SessionDashboardJSON
import com.prinotro.sdk.services.ReportService

class SalesReportAPI(private val service: ReportService,
          private val context: Context,
          private val dashboardCallback: DashboardCallback,
          private val timelineCallback: TimelineCallback) {

    fun getSessionDashboard(eventId: String,
                            sessionId: String,
                            userToken: String,
                            channel: String?) {

        // When offline, nothing is sent and onStartDownload is skipped, so the listener gets
        // onNetworkError and then onFinishDownload(null) with no matching start.
        if (!InternetUtility.isConnected(context)) {
            dashboardCallback.onNetworkError()
            dashboardCallback.onFinishDownload(null, channel)
            return
        }

        dashboardCallback.onStartDownload()

        val body = SessionDashboard(userToken, eventId, sessionId, channel)

        // Handlers go in order: result, APIError, network failure, forced logout; the two failure
        // handlers report first and then finish with null, while the logout handler does not call
        // onFinishDownload.
        service.getSessionDashboard(
            body,
            { dashboardCallback.onFinishDownload(it, channel) },
            {
                dashboardCallback.onError(it)
                dashboardCallback.onFinishDownload(null, channel)
            },
            {
                dashboardCallback.onNetworkError()
                dashboardCallback.onFinishDownload(null, channel)
            },
            { LogoutHandler.getInstance().logout(context, true, null) })
    }

    fun getSalesTimeline(eventId: String,
                         sessionId: String,
                         userToken: String,
                         channel: String?,
                         from: String,
                         to: String
    ) {

        // Same offline path as the dashboard: no start event, just a network error and then a null
        // finish echoing channel, from and to.
        if (!InternetUtility.isConnected(context)) {
            timelineCallback.onNetworkError()
            timelineCallback.onFinishDownload(null, channel, from, to)
            return
        }

        timelineCallback.onStartDownload()

        // The SalesTimeline constructor takes from and to before channel, unlike this method's
        // parameter order, so keep the positions aligned if either signature changes.
        val body = SalesTimeline(userToken, eventId, sessionId, from, to, channel)

        service.getSalesTimeline(
            body,
            { timelineCallback.onFinishDownload(it, channel, from, to) },
            {
                timelineCallback.onError(it)
                timelineCallback.onFinishDownload(null, channel, from, to)
            },
            {
                timelineCallback.onNetworkError()
                timelineCallback.onFinishDownload(null, channel, from, to)
            },
            { LogoutHandler.getInstance().logout(context, true, null) })
    }

    /**
     * A null dashboard in onFinishDownload means the download failed or was skipped; channel is
     * the value passed to getSessionDashboard.
     */
    interface DashboardCallback {
        fun onError(error: APIError)
        fun onFinishDownload(dashboard: SessionDashboardJSON?, channel: String?)
        fun onNetworkError()
        fun onStartDownload()
    }

    interface TimelineCallback {
        fun onError(error: APIError)
        fun onFinishDownload(timeline: SalesTimelineJSON?, channel: String?, from: String, to: String)
        fun onNetworkError()
        fun onStartDownload()
    }
}

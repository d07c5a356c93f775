/*
 * Downloads a paged ticket list for one session and hands every collected group to a Callback.
 * getTickets resets the shared counters and fetches page 1 through performStart. If more pages
 * exist, up to jobs chains of downloadPage run, and each chain steps by jobs pages. All chains
 * append into the same groups list and counters. Whichever response finds enough tickets
 * collected, or every page accounted for, sends the final onFinishDownload.
 */
package com.prinotro.pos.repository

import android.content.Context
import com.prinotro.backstage.base.util.InternetUtility
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.pos.R
import com.prinotro.pos.model.GetTicketsRequest
import com.prinotro.sdk.base.ResponseDataPaged
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.response.Sale
import com.prinotro.sdk.services.TicketListService

class TicketsAPI(
    private val service: TicketListService,
    private val context: Context,
    private val callback: Callback
) {

    /**
     * Last page number from page 1's pagination; completion checks compare downloaded plus failed
     * pages against it.
     */
    private var totalPages = 0
    /**
     * Pages written off by failures, including the unfetched later pages of a failed chain.
     */
    private var errorPages = 0
    /**
     * Successful pages, with page 1 included.
     */
    private var downloadedPages = 0
    /**
     * Groups from every page in arrival order, so pages from different chains may interleave.
     */
    private var groups = mutableListOf<Sale.GroupJSON>()
    /**
     * Latest API error from any chain; once set, it blocks the successful outcome.
     */
    private var error: APIError? = null

    /**
     * When offline, it reports the no-connection message before touching any state or calling
     * onStartDownload.
     */
    fun getTickets(request: GetTicketsRequest, jobs: Int) {
        if (!InternetUtility.isConnected(context)) {
            callback.onNetworkError(getNoConnectionMessage(context))
            return
        }

        // The reset lets one instance run another download.
        totalPages = 0
        errorPages = 0
        downloadedPages = 0
        groups = mutableListOf()
        error = null

        callback.onStartDownload(request.sessionId)
        performStart(request, jobs)
    }

    /**
     * Passes whether at least one page has arrived; only getTickets resets downloadedPages.
     */
    fun cancel() {
        service.cancel(downloadedPages > 0)
    }

    /**
     * Page 1 is fetched alone because its pagination decides how many pages and chains follow.
     */
    private fun performStart(request: GetTicketsRequest, jobs: Int) {
        val params = com.prinotro.sdk.model.request.Sale.TicketList(
            eventId = request.eventId,
            sessionId = request.sessionId,
            dateToFilter = request.dateToFilter,
            nameToFilter = request.nameToFilter,
            userToken = request.userToken,
            hidePastSessions = request.hidePastSessions,
            filterByName = true,
            filterByOwner = true,
            page = 1,
            pageSize = PAGE_SIZE
        )

        service.getTicketList(
            callType = true,
            params = params,
            success = { json ->
                groups.addAll(json.responseData ?: emptyList())

                val pagination = json.responsePagination

                if (pagination?.isLastPage != false) {
                    // A missing pagination, or an isLastPage that is not false, means page 1 was
                    // the whole list, so it is delivered at once.
                    callback.onDownloadPage(groups)
                    callback.onFinishDownload(request.sessionId, true)

                } else {
                    // Defaults to 1 when lastPage is absent, so the loop below starts no chains.
                    val lastPage = json.responsePagination?.lastPage ?: 1

                    errorPages = 0
                    downloadedPages = 1
                    totalPages = lastPage

                    // Chain job starts at page job + 1 and steps by jobs. With lastPage 7 and jobs
                    // 3, the chains cover pages 2,5 and 3,6 and 4,7.
                    for (job in 1..kotlin.math.min(jobs, lastPage - 1)) {
                        downloadPage(request, job + 1, job, jobs)
                    }
                }
            },
            failure = { error ->
                callback.onError(error)
                callback.onFinishDownload(request.sessionId, false)
            },
            failureNoConnection = { message ->
                callback.onNetworkError(message)
                callback.onFinishDownload(request.sessionId, false)
            },
            failureAuthentication = {
                LogoutHandler.getInstance().logout(context, true, null)
            }
        )
    }

    /**
     * total is the chain stride, equal to the jobs passed to performStart.
     */
    private fun downloadPage(request: GetTicketsRequest, page: Int = 1, job: Int, total: Int) {
        val params = com.prinotro.sdk.model.request.Sale.TicketList(
            eventId = request.eventId,
            sessionId = request.sessionId,
            dateToFilter = request.dateToFilter,
            nameToFilter = request.nameToFilter,
            userToken = request.userToken,
            hidePastSessions = request.hidePastSessions,
            filterByName = true,
            filterByOwner = true,
            page = page,
            pageSize = PAGE_SIZE
        )

        service.getTicketList(
            callType = true,
            params = params,
            success = { json ->
                groups.addAll(json.responseData ?: emptyList())

                downloadedPages++

                if (page + total <= totalPages) {
                    // The next page of this chain is requested only after the current one
                    // succeeds.
                    downloadPage(request, page + total, job, total)

                } else {
                    // Sums type.count() over all collected groups, for comparison with the
                    // server's totalItems.
                    var downloadedTickets = 0
                    groups.forEach { downloadedTickets += it.type.count() }

                    // Zero when pagination is missing, which lets any downloaded count pass the
                    // check below.
                    val totalItems = json.responsePagination?.totalItems ?: 0

                    // A failure from another chain is reported here, and the download closes as
                    // failed once every page is counted.
                    error?.also {
                        callback.onError(it)
                        if (downloadedPages + errorPages >= totalPages) {
                            callback.onFinishDownload(request.sessionId, false)
                        }
                    }

                    if (error == null && downloadedTickets >= totalItems) {
                        callback.onDownloadPage(groups)
                        callback.onFinishDownload(request.sessionId, true)
                    } else if (error == null && errorPages > 0 && downloadedPages + errorPages >= totalPages) {
                        // Reached after no-connection failures alone, since those raise errorPages
                        // without setting error.
                        callback.onNetworkError(getNoConnectionMessage(context))
                        callback.onFinishDownload(request.sessionId, false)
                    }
                }
            },
            failure = { error ->
                // This page and the remaining pages of this job count as failed
                errorPages += (totalPages - page) / total + 1
                this.error = error

                if (downloadedPages + errorPages >= totalPages) {
                    // With totalPages 7 and stride 3, a failure on page 2 adds (7-2)/3+1 = 2,
                    // covering pages 2 and 5. The outcome is reported only when no page is still
                    // outstanding.
                    callback.onError(error)
                    callback.onFinishDownload(request.sessionId, false)
                }
            },
            failureNoConnection = { message ->
                errorPages += (totalPages - page) / total + 1

                if (downloadedPages + errorPages >= totalPages) {
                    callback.onNetworkError(message)
                    callback.onFinishDownload(request.sessionId, false)
                }
            },
            failureAuthentication = {
                LogoutHandler.getInstance().logout(context, true, null)
            }
        )
    }

    /**
     * onDownloadPage receives the full accumulated list, not a single page.
     */
    interface Callback {

        fun onStartDownload(sessionId: String)

        fun onError(error: APIError)

        fun onNetworkError(failure: String)

        fun onDownloadPage(tickets: List<Sale.GroupJSON>)

        fun onFinishDownload(sessionId: String, successfully: Boolean)
    }

    private companion object {

        /**
         * Page size for every request, page 1 included.
         */
        const val PAGE_SIZE = 100

        fun getNoConnectionMessage(context: Context) = context.getString(R.string.no_internet_connection)
    }
}

/*
 * Downloads one event session's guest list page by page through EntranceService and reports
 * progress through Callback. getGuestList signals the start and start fetches page 1; if more
 * pages exist, performStart launches up to `jobs` parallel chains, and each chain fetches pages
 * spaced `jobs` apart through downloadPage and performPageDownload. The chains share totalPages,
 * downloadedPages, errorPages and error, and whichever chain finishes the count last reports the
 * outcome and onFinishDownload. For every request, the fourth handler renews the auth token
 * through AuthHelper and repeats the same request. start resets the shared counters, so
 * overlapping downloads on one instance would share them.
 */
package com.prinotro.entrance.model.repository

import android.content.Context

import com.prinotro.backstage.base.helpers.AuthHelper
import com.prinotro.backstage.base.helpers.FeatureFlag
import com.prinotro.sdk.base.Array
import com.prinotro.sdk.base.PaginationInfo
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.GuestList
import com.prinotro.sdk.model.response.GuestJSON
import com.prinotro.sdk.services.EntranceService

class GuestAPI(
    private val service: EntranceService,
    val context: Context,
    private val callback: Callback
) {

    /**
     * A run begins with onStartDownload and reports each page through onDownloadPage; onSuccess,
     * onError and onNetworkError are each followed by onFinishDownload.
     */
    interface Callback {
        fun onDownloadPage(pagination: PaginationInfo, guests: List<GuestJSON>)
        fun onError(error: APIError)
        fun onFinishDownload()
        fun onNetworkError()
        fun onStartDownload(isFull: Boolean)
        fun onSuccess(isFull: Boolean)
    }

    /**
     * Page size comes from the app config when one is loaded, otherwise 999.
     */
    private val pageSize = FeatureFlag.appConfigs?.guestListPageSize ?: 999

    /**
     * Progress shared by all jobs of the current download; a download is complete once
     * downloadedPages plus errorPages reaches totalPages.
     */
    private var totalPages = 0
    private var errorPages = 0
    private var errorJobs = 0
    private var downloadedPages = 0
    /**
     * Latest API error recorded by any job; if set when the count completes, the final report is
     * onError instead of success.
     */
    private var error: APIError? = null

    fun getGuestList(
        eventId: String,
        sessionId: String,
        userToken: String,
        from: Long?,
        partialSync: Boolean = false,
        jobs: Int = 5
    ) {
        // A null `from` marks a full download rather than an incremental one, and the same test
        // picks the onSuccess flag.
        callback.onStartDownload(from == null)
        start(
            jobs,
            eventId,
            sessionId,
            userToken,
            from,
            partialSync
        )
    }

    fun cancel() {
        // Tells the service whether any page has arrived yet.
        service.cancelGuestList(downloadedPages > 0)
    }

    private fun start(
        jobs: Int,
        eventId: String,
        sessionId: String,
        userToken: String,
        from: Long?,
        partialSync: Boolean
    ) {
        totalPages = 0
        errorPages = 0
        errorJobs = 0
        downloadedPages = 0
        error = null
        // Partial sync is sent as 1, or left null when not requested.
        val partialSyncFlag = if (partialSync) 1 else null

        val request = GuestList(
            eventId,
            sessionId,
            from,
            1,
            pageSize,
            userToken,
            partialSyncFlag
        )

        performStart(request, jobs, eventId, sessionId, userToken, from, partialSync)
    }

    private fun performStart(
        request: GuestList,
        jobs: Int,
        eventId: String,
        sessionId: String,
        userToken: String,
        from: Long?,
        partialSync: Boolean
    ) {
        service.getGuestList(
            false,
            request,
            { response ->
                val pagination = response.paginationInfo
                val guests = response.data

                callback.onDownloadPage(pagination, guests)

                // Page 1 shows further pages exist, so the counters are set for the parallel
                // phase; otherwise page 1 was the whole list.
                if (pagination.currentPage < pagination.lastPage) {
                    errorPages = 0
                    errorJobs = 0
                    // Page 1 is already downloaded and counts toward totalPages.
                    downloadedPages = 1
                    totalPages = pagination.lastPage

                    // Example: lastPage 12 and jobs 5 start jobs 1 to 5 on pages 2 to 6; with
                    // lastPage 3 only jobs 1 and 2 start, on pages 2 and 3.
                    for (i in (1..(totalPages - 1).coerceAtMost(jobs))) {
                        downloadPage(
                            job = i,
                            total = jobs,
                            page = pagination.currentPage + i,
                            eventId = eventId,
                            sessionId = sessionId,
                            userToken = userToken,
                            from = from,
                            partialSync = partialSync
                        )
                    }
                } else {
                    callback.onSuccess(from == null)
                    callback.onFinishDownload()
                }
            },
            {
                callback.onError(it)
                callback.onFinishDownload()
            },
            {
                callback.onNetworkError()
                callback.onFinishDownload()
            },
            {
                // Renews the token, then retries the same request; a failed renewal ends the
                // download as an API error.
                AuthHelper.renewAuthToken(
                    context,
                    {
                        performStart(
                            request,
                            jobs,
                            eventId,
                            sessionId,
                            userToken,
                            from,
                            partialSync
                        )
                    },
                    {
                        callback.onError(it)
                        callback.onFinishDownload()
                    }
                )
            }
        )
    }

    private fun downloadPage(
        job: Int,
        total: Int,
        page: Int,
        eventId: String,
        sessionId: String,
        userToken: String,
        from: Long?,
        partialSync: Boolean
    ) {
        val partialSyncFlag = if (partialSync) 1 else null

        val request = GuestList(
            eventId,
            sessionId,
            from,
            page,
            pageSize,
            userToken,
            partialSyncFlag
        )

        performPageDownload(request, job, total, page, eventId, sessionId, userToken, from, partialSync)
    }

    private fun performPageDownload(
        request: GuestList,
        job: Int,
        total: Int,
        page: Int,
        eventId: String,
        sessionId: String,
        userToken: String,
        from: Long?,
        partialSync: Boolean
    ) {
        service.getGuestList(
            true,
            request,
            { response: Array<GuestJSON> ->
                val pagination = response.paginationInfo
                val guests = response.data

                callback.onDownloadPage(pagination, guests)

                // Counted before the empty check, so an empty page still counts as downloaded.
                downloadedPages += 1

                // An empty page ends this job's chain without scheduling more pages or checking
                // completion.
                if (guests.isEmpty()) return@getGuestList

                // This job's next page is `total` ahead. Past lastPage, this job is done, and the
                // outcome is reported once every page is downloaded or counted as failed.
                if (pagination.currentPage + total <= pagination.lastPage) {
                    downloadPage(
                        job = job,
                        total = total,
                        page = pagination.currentPage + total,
                        eventId = eventId,
                        sessionId = sessionId,
                        userToken = userToken,
                        from = from,
                        partialSync = partialSync
                    )
                } else {
                    // Other jobs still have pages pending, so they will report the outcome.
                    if ((downloadedPages + errorPages) < totalPages) return@getGuestList
                    // An error recorded by any job turns the whole download into onError.
                    error?.let {
                        callback.onError(it)
                    } ?: run {
                        callback.onSuccess(from == null)
                    }
                    callback.onFinishDownload()
                }
            },
            {
                // Pages this job would still have fetched count as failed
                errorPages += (totalPages - page).div(total) + 1
                error = it

                if ((downloadedPages + errorPages) < totalPages) return@getGuestList

                // Reports the stored error, falling back to this failure's own error.
                error.takeIf { it != null }
                    .apply { callback.onError(this ?: it) }

                callback.onFinishDownload()
            },
            {
                // Pages this job would still have fetched count as failed
                errorPages += (totalPages - page).div(total) + 1

                if ((downloadedPages + errorPages) < totalPages) return@getGuestList

                // A recorded API error from any job takes precedence over reporting a network
                // failure.
                error?.let { callback.onError(it) }
                    ?: run { callback.onNetworkError() }

                callback.onFinishDownload()
            },
            {
                AuthHelper.renewAuthToken(
                    context,
                    {
                        performPageDownload(
                            request,
                            job,
                            total,
                            page,
                            eventId,
                            sessionId,
                            userToken,
                            from,
                            partialSync
                        )
                    },
                    {
                        // A failed token renewal counts this job's remaining pages as failed, the
                        // same way the other failure handlers do: with totalPages 12, page 3 and
                        // total 5, 9 div 5 plus 1 marks pages 3 and 8.
                        errorPages += (totalPages - page).div(total) + 1
                        error = it
                        if ((downloadedPages + errorPages) >= totalPages) {
                            callback.onError(it)
                            callback.onFinishDownload()
                        }
                    }
                )
            }
        )
    }
}

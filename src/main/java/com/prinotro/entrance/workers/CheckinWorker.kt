/*
 * Sends check-in and check-out requests to CheckinService in batches and reports outcomes through
 * callbacks. doCheckin and doCheckout add the ticket count to a counter, cut the tickets into
 * batches, and start one service call per batch without waiting for answers. Each answer subtracts
 * from the counter, and onFinish runs once it drops to zero or below. A token error renews the
 * auth token through AuthHelper and resends the same request. The counters are instance fields, so
 * overlapping calls on one worker add into the same count and share the zero point. Check-in and
 * check-out keep separate counts.
 */
package com.prinotro.entrance.workers

import android.content.Context
import androidx.annotation.VisibleForTesting

import com.prinotro.backstage.base.helpers.AuthHelper
import com.prinotro.backstage.base.util.InternetUtility
import com.prinotro.entrance.helpers.LogHelper
import com.prinotro.entrance.helpers.toSDK
import com.prinotro.entrance.model.request.Request
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CheckinRequest
import com.prinotro.sdk.model.request.CheckinTicket
import com.prinotro.sdk.model.response.GuestCheckinJSON
import com.prinotro.sdk.services.CheckinService

/**
 * Most tickets placed in one CheckinRequest.
 */
private const val BATCH_SIZE = 20

class CheckinWorker(
    private val service: CheckinService,
    val context: Context
) {
    // Tickets still waiting for an API answer; onFinish runs when it reaches zero
    private var toCheck = 0
    /**
     * Counts outstanding check-out tickets separately, so check-in answers never move the
     * check-out finish point.
     */
    private var toCheckout = 0

    fun cancel() {
        service.cancelCheckin()
    }

    fun cancelSingle() {
        service.cancelSingleCheckin()
    }

    fun doCheckin(
        request: Request.Checkin,
        onStart: () -> Unit,
        onCheckinTickets: (List<GuestCheckinJSON>) -> Unit,
        onFailCheckinTickets: (List<GuestCheckinJSON>) -> Unit,
        onError: (APIError) -> Unit,
        onNetworkFailure: () -> Unit,
        onFinish: () -> Unit
    ) {
        // When offline, onStart is not called, the counter is not touched, and onFinish does not
        // run.
        if (!InternetUtility.isConnected(context)) {
            return onNetworkFailure()
        }

        if (request.tickets.isEmpty()) {
            return onFinish()
        }

        onStart()

        // The whole request is counted before any batch is sent. An early answer therefore cannot
        // bring the count to zero while later batches are still unsent.
        toCheck += request.tickets.size

        var tickets = request.tickets

        // Tickets are sent in batches of BATCH_SIZE
        var batch = tickets.take(BATCH_SIZE).toSDK(request.checkValue)

        // The loop ends when the next slice gives an empty batch. For example, 45 tickets are sent
        // as batches of 20, 20 and 5.
        while (batch.isNotEmpty()) {
            // The list is shortened after the current batch was taken, so the take at the loop's
            // end reads the next slice.
            tickets = tickets.drop(BATCH_SIZE)
            LogHelper.logBatchApiCheckin(batch, request.eventId, context)
            performCheckin(
                request = CheckinRequest(request.eventId, request.userToken, batch),
                batch = batch,
                onCheckinTickets = onCheckinTickets,
                onFailCheckinTickets = onFailCheckinTickets,
                onError = onError,
                onFinish = onFinish
            )
            batch = tickets.take(BATCH_SIZE).toSDK(request.checkValue)
        }
    }

    @VisibleForTesting
    internal fun performCheckin(
        request: CheckinRequest,
        batch: List<CheckinTicket>,
        onCheckinTickets: (List<GuestCheckinJSON>) -> Unit,
        onFailCheckinTickets: (List<GuestCheckinJSON>) -> Unit,
        onError: (APIError) -> Unit,
        onFinish: () -> Unit,
    ) {
        // Success and failure subtract the count of tickets the server returned, not the batch
        // size. Error paths subtract the full batch.
        service.checkin(
            request = request,
            onSuccess = { tickets ->
                if (tickets.isNotEmpty()) {
                    // With 45 tickets queued, an answer listing 20 leaves 25. onFinish waits until
                    // every returned or errored ticket has been counted.
                    toCheck -= tickets.count()
                    onCheckinTickets(tickets)
                    if (toCheck <= 0) onFinish()
                }
            },
            onFail = { tickets ->
                if (tickets.isNotEmpty()) {
                    toCheck -= tickets.count()
                    onFailCheckinTickets(tickets)
                    if (toCheck <= 0) onFinish()
                }
            },
            onError = {
                toCheck -= request.tickets.count()
                onError(it)
                if (toCheck <= 0) onFinish()
            },
            onNetworkError = {
                toCheck -= request.tickets.count()
                LogHelper.logCheckinInternetError(
                    batch,
                    request.eventId,
                    it,
                    context
                )
                onError(APIError.default)
                if (toCheck <= 0) onFinish()
            },
            onTokenError = {
                // Renews the token and retries the same batch
                AuthHelper.renewAuthToken(
                    context,
                    onSuccess = {
                        performCheckin(
                            request = request,
                            batch = batch,
                            onCheckinTickets = onCheckinTickets,
                            onFailCheckinTickets = onFailCheckinTickets,
                            onError = onError,
                            onFinish = onFinish
                        )
                    },
                    onError = {
                        toCheck -= request.tickets.count()
                        onError(it)
                        if (toCheck <= 0) onFinish()
                    }
                )
            }
        )
    }

    /**
     * Unlike doCheckin, having no connection still ends in onFinish. Check-out reports no
     * per-ticket results, only completion.
     */
    fun doCheckout(request: Request.Checkout, onFinish: () -> Unit) {
        if (!InternetUtility.isConnected(context)) {
            return onFinish()
        }

        if (request.tickets.isEmpty()) {
            return onFinish()
        }

        toCheckout += request.tickets.size

        var tickets = request.tickets

        // Check-out batches also carry the session id into the SDK conversion.
        var batch = tickets.take(BATCH_SIZE).toSDK(request.checkValue, request.sessionId)

        while (batch.isNotEmpty()) {
            tickets = tickets.drop(BATCH_SIZE)
            LogHelper.logBatchApiCheckin(batch, request.eventId, context)
            // Only onFinish is passed on, so the outcome of each batch affects nothing but the
            // toCheckout count.
            performCheckout(CheckinRequest(request.eventId, request.userToken, batch), onFinish)
            batch = tickets.take(BATCH_SIZE).toSDK(request.checkValue, request.sessionId)
        }
    }

    /**
     * On a token error the batch is not taken off the counter; the retry after renewal, or a failed
     * renewal, does that.
     * Success takes off the returned count even when it is empty.
     */
    @VisibleForTesting
    internal fun performCheckout(
        request: CheckinRequest,
        onFinish: () -> Unit
    ): Unit = service.checkin(
        request = request,
        onSuccess = {
            toCheckout -= it.count()
            if (toCheckout <= 0) onFinish()
        },
        onFail = {
            toCheckout -= it.count()
            if (toCheckout <= 0) onFinish()
        },
        onError = {
            toCheckout -= request.tickets.count()
            if (toCheckout <= 0) onFinish()
        },
        onNetworkError = {
            toCheckout -= request.tickets.count()
            if (toCheckout <= 0) onFinish()
        },
        onTokenError = {
            AuthHelper.renewAuthToken(
                context,
                onSuccess = {
                    performCheckout(
                        request = request,
                        onFinish = onFinish
                    )
                },
                onError = {
                    toCheckout -= request.tickets.count()
                    if (toCheckout <= 0) onFinish()
                }
            )
        }
    )
}

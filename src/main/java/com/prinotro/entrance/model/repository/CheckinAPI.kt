/*
 * Runs a ticket check-in through CheckinWorker and turns the worker's separate callbacks into one
 * outcome for the caller. The worker's lambdas fill three shared lists (checked tickets, failed
 * tickets, API errors), and once the final lambda fires, checkResults chooses which Callback
 * method to call. If some tickets fail and the request is not pending, the tickets that did
 * succeed are sent again with the opposite check value before the failure is reported. isRunning
 * blocks overlapping runs and is cleared on every path that ends a run.
 */
package com.prinotro.entrance.model.repository

import android.content.Context

import com.prinotro.entrance.model.request.Request
import com.prinotro.entrance.workers.CheckinWorker
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.response.GuestCheckinJSON
import com.prinotro.sdk.services.CheckinService

class CheckinAPI(
    service: CheckinService,
    val context: Context
) {

    interface Callback {
        fun onStart()
        fun onFailCheckin(tickets: ArrayList<GuestCheckinJSON>)
        fun onSuccess(tickets: ArrayList<GuestCheckinJSON>)
        fun onErrors(errors: List<APIError>)
        fun onNetworkFailure(request: Request.Checkin)
    }

    private val checkinWorker: CheckinWorker = CheckinWorker(service, context)

    var checked: ArrayList<GuestCheckinJSON> = arrayListOf()
    var notChecked: ArrayList<GuestCheckinJSON> = arrayListOf()
    var errors: MutableList<APIError> = arrayListOf()
    var isRunning = false
    var apiError = false

    /**
     * A call made while a run is in progress is dropped without notifying the callback. Clearing
     * the lists here means any list handed to an earlier callback is emptied in place by the next
     * run.
     */
    fun doCheckin(request: Request.Checkin, callback: Callback) {
        if (isRunning)
            return
        isRunning = true
        apiError = false

        checked.clear()
        notChecked.clear()
        errors.clear()

        checkinWorker.doCheckin(request, { callback.onStart() }, {
            checked.addAll(it)
        }, {
            notChecked.addAll(it)
        }, {
            errors.add(it)
            apiError = true
        }, {
            callback.onNetworkFailure(request)
            isRunning = false
        }) {
            checkResults(request, callback)

        }
    }

    /**
     * The second branch is reached only when apiError is set, because apiError and errors are
     * updated together. Example: three tickets, two checked and one failed, not pending: the two
     * are sent back with !checkValue, and only then does onFailCheckin receive the one.
     */
    fun checkResults(request: Request.Checkin, callback: Callback) {
        when {
            (notChecked.isEmpty() && !apiError) -> {
                isRunning = false
                callback.onSuccess(checked)
            }

            (notChecked.isEmpty() && errors.isNotEmpty()) -> {
                isRunning = false
                callback.onErrors(errors)
            }

            else -> {

                if (request.pending) {
                    isRunning = false
                    callback.onFailCheckin(notChecked)
                    return
                }

                // Undo the tickets that did get checked by sending the opposite value
                val checkoutRequest = Request.Checkout(
                    request.eventId,
                    request.sessionId,
                    request.userToken,
                    !request.checkValue,
                    checked)

                // isRunning stays true until the checkout lambda runs, so no new check-in can
                // start while the undo is in flight.
                checkinWorker.doCheckout(checkoutRequest, {
                    callback.onFailCheckin(notChecked)
                    isRunning = false
                })
            }
        }
    }
}

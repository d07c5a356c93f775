/*
 * Looks up a ticket code's status through TicketStatusService and reduces the service's five
 * outcome lambdas to four Callback events: valid, validated with a status, not found, or timeout.
 * One outcome first renews the auth token and then repeats the whole lookup.
 */
package com.prinotro.entrance.model.repository

import android.content.Context
import com.prinotro.backstage.base.helpers.AuthHelper
import com.prinotro.sdk.model.request.TicketStatus
import com.prinotro.sdk.model.response.CheckinStatusJSON
import com.prinotro.sdk.services.TicketStatusService

class StatusAPI(private val context: Context,
                private val service: TicketStatusService) {

    fun cancel() {
        service.cancel()
    }

    fun getStatus(code: String,
                  sessionId: String,
                  userToken: String,
                  callback: Callback) {

        val status = TicketStatus(code, sessionId, userToken)

        // Each error branch that does not carry code 3026 ends in onTimeout, so callers only ever
        // see the four Callback events.
        service.getTicketStatus(status, {
            callback.onValid()
        }, {
            callback.onValidated(it)
        }, {
            // 3026 means the ticket code was not found
            if (it.code == 3026) {
                callback.onNotFound()
            } else {
                callback.onTimeout()
            }
        }, {
            callback.onTimeout()
        }, {
            // On success this calls getStatus again with the same code, session and userToken. The
            // retry rebuilds the same TicketStatus and registers a fresh set of handlers.
            AuthHelper.renewAuthToken(context, {
                getStatus(code, sessionId, userToken, callback)
            }, {
                if (it.code == 3026) {
                    callback.onNotFound()
                } else {
                    callback.onTimeout()
                }
            })
        })
    }

    interface Callback {
        fun onValid()
        fun onValidated(status: CheckinStatusJSON)
        fun onTimeout()
        fun onNotFound()
    }
}

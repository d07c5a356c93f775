/*
 * Sends one check-in through CheckinService and turns each outcome into a single Callback call.
 * Status replies are mapped by reason, and an error with code INVALID_TOTP_STATUS_CODE becomes
 * onInvalidOTP while other errors become onTimeout. In the last handler the auth token is renewed
 * and the same request is sent again, with the same callback.
 */
package com.prinotro.entrance.model.repository

import android.content.Context
import com.prinotro.backstage.base.helpers.AuthHelper
import com.prinotro.entrance.helpers.toSDK
import com.prinotro.entrance.model.request.Request
import com.prinotro.sdk.model.response.CheckinStatus
import com.prinotro.sdk.model.response.GuestCheckinJSON
import com.prinotro.sdk.services.CheckinService

class SingleCheckinAPI(
    private val context: Context,
    private val service: CheckinService
) {

    fun checkin(request: Request.SingleCheckin, callback: Callback) {

        service.singleCheckin(request.toSDK(), {
            callback.onSuccess(it)
        },{ ticket, reason ->
            when(reason) {
                CheckinStatus.INVALID_SESSION,
                CheckinStatus.SESSION_REQUIRED -> callback.onSessionError(ticket)
                CheckinStatus.NOT_UPDATED,
                CheckinStatus.ALREADY_UPDATED -> callback.onFail(ticket)
                CheckinStatus.NOT_FOUND -> callback.onNotFound(ticket)
                CheckinStatus.UPDATED -> callback.onSuccess(ticket)
                CheckinStatus.REFUNDED -> callback.onRefund(ticket)
                else -> {}
            }
        }, {
            if (it.code == INVALID_TOTP_STATUS_CODE) {
                callback.onInvalidOTP()
            } else {
                callback.onTimeout()
            }
        }, {
            callback.onTimeout()
        }, {
            // Renew the auth token and retry the check-in
            AuthHelper.renewAuthToken(context, {
                // This runs again with the same request and callback, so the retried outcome
                // reaches the original caller.
                checkin(request, callback)
            }, {
                callback.onTimeout()
            })
        })
    }

    /**
     * Each ticket-bearing method receives the GuestCheckinJSON returned by the service. onTimeout
     * covers errors other than the OTP code, the fourth handler and failed token renewal.
     */
    interface Callback {
        fun onSuccess(ticket: GuestCheckinJSON)
        fun onSessionError(ticket: GuestCheckinJSON)
        fun onFail(ticket: GuestCheckinJSON)
        fun onNotFound(ticket: GuestCheckinJSON)
        fun onRefund(ticket: GuestCheckinJSON)
        fun onTimeout()
        fun onInvalidOTP()
    }

    companion object {
        const val INVALID_TOTP_STATUS_CODE = 6097
    }
}

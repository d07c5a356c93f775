/*
 * Holds check-in request payloads as nested data classes, each carrying an event id, session id
 * and user token. SingleCheckin is mutable and has an optional otp. Checkout carries SDK ticket
 * JSON, and Checkin carries local Guest entities plus a pending flag.
 */
package com.prinotro.entrance.model.request

import com.prinotro.entrance.model.entity.Guest
import com.prinotro.sdk.model.response.GuestCheckinJSON

class Request {

    data class SingleCheckin(var ticket: Guest,
                             var otp: String?,
                             var eventId: String,
                             var sessionId: String,
                             var userToken: String)

    data class Checkout(val eventId: String,
                        val sessionId: String,
                        val userToken: String,
                        val checkValue: Boolean,
                        val tickets: List<GuestCheckinJSON>)

    data class Checkin(val eventId: String,
                       val sessionId: String,
                       val userToken: String,
                       val checkValue: Boolean,
                       val pending: Boolean,
                       val tickets: List<Guest>)

}

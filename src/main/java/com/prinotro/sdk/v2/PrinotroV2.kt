/*
 * Builds seven v2 repositories once, when PrinotroV2 is constructed, and exposes each one as a
 * read-only property. Every repository of one instance therefore shares the same client object.
 */
package com.prinotro.sdk.v2

import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.v2.repositories.Auth
import com.prinotro.sdk.v2.repositories.BackstageReports
import com.prinotro.sdk.v2.repositories.CheckinReportThreshold
import com.prinotro.sdk.v2.repositories.Event
import com.prinotro.sdk.v2.repositories.EventDetails
import com.prinotro.sdk.v2.repositories.Ticket
import com.prinotro.sdk.v2.repositories.UserData

/**
 * The v2 repositories, all built from the same client.
 */
class PrinotroV2(client: PrinotroClient) {
    /**
     * The properties are vals, so using a different client means building a new PrinotroV2.
     */
    val auth = Auth(client)
    val userData = UserData(client)
    val event = Event(client)
    val eventDetails = EventDetails(client)
    val checkinReportThreshold = CheckinReportThreshold(client)
    val ticket = Ticket(client)
    val backstageReports = BackstageReports(client)
}

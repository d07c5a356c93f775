/*
 * Gives the menu screen one access point to event data: sessions come as a Flow from the local
 * DAO, while threshold and ticket lookups are suspend calls forwarded to SDK services on whichever
 * dispatcher the caller supplies. No state is kept between calls.
 */
package com.prinotro.event.menu.model.repository

import com.prinotro.database.event.dao.EventSessionDao
import com.prinotro.database.event.entity.EventSession
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.request.CheckinThreshold
import com.prinotro.sdk.v2.models.request.EventTickets
import com.prinotro.sdk.v2.models.response.EventTicketJSON
import com.prinotro.sdk.v2.models.response.ThresholdJSON
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.repositories.CheckinReportThreshold
import com.prinotro.sdk.v2.repositories.Ticket

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class MenuRepository(
    private val sessionDao: EventSessionDao,
    private val thresholdService: CheckinReportThreshold,
    private val ticketService: Ticket
) {

    /**
     * The Flow comes straight from the DAO, so collectors receive whatever the DAO emits for this
     * event id.
     */
    fun getSessions(eventId: String): Flow<List<EventSession>> {
        return sessionDao.getSessions(eventId)
    }

    /**
     * The Result from the threshold service is returned as is; the repository neither catches nor
     * transforms anything.
     */
    suspend fun getThreshold(dispatcher: CoroutineDispatcher, request: CheckinThreshold): Result<ThresholdJSON> {
        return thresholdService.getThreshold(dispatcher, request)
    }

    /**
     * Same pass-through as getThreshold, with the ticket list wrapped in PrinotroResponse inside
     * the Result.
     */
    suspend fun getTickets(dispatcher: CoroutineDispatcher, request: EventTickets): Result<PrinotroResponse<List<EventTicketJSON>>> {
        return ticketService.getEventTickets(dispatcher, request)
    }
}

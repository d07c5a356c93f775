/*
 * Forwards event attribute reads and updates to two injected SDK services and returns their Result
 * wrappers unchanged. The caller's dispatcher is passed straight through, so this class neither
 * switches context nor handles errors itself.
 */
package com.prinotro.event.settings.model.repository

import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.base.ResponseHits
import com.prinotro.sdk.v2.models.request.EventAttributes
import com.prinotro.sdk.v2.models.request.UpdateAttributes
import com.prinotro.sdk.v2.models.response.eventAttributes.EventAttributesJSON
import com.prinotro.sdk.v2.models.response.searchEvents.SearchEventsJSON
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.repositories.Event
import com.prinotro.sdk.v2.repositories.EventDetails
import kotlinx.coroutines.CoroutineDispatcher

class SettingsRepository(
    private val eventService: Event,
    private val eventDetailsService: EventDetails
) {

    /**
     * Reads go to the event details service, not the event service.
     */
    suspend fun getEventAttributes(
        dispatcher: CoroutineDispatcher,
        request: EventAttributes
    ): Result<PrinotroResponse<EventAttributesJSON>> =
        eventDetailsService.getEventAttributes(dispatcher, request)

    /**
     * Updates go to the event service and return a hits response of search-event JSON rather than
     * attributes.
     */
    suspend fun updateEventAttributes(
        dispatcher: CoroutineDispatcher,
        request: UpdateAttributes
    ): Result<ResponseHits<SearchEventsJSON>> =
        eventService.updateEventAttributes(dispatcher, request)
}

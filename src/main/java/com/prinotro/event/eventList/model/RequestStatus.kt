/*
 * Closed set of request states, where only Loading carries a sync percentage.
 */
package com.prinotro.event.eventList.model

sealed class RequestStatus {
    object Created : RequestStatus()
    object Started : RequestStatus()
    object Finished : RequestStatus()
    data class Loading(val syncPercent: Int) : RequestStatus()
}

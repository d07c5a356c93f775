package com.prinotro.sdk.v2.models.response

/**
 * One passport ticket of an event; only the count of these is used.
 */
class EventTicketJSON

package com.prinotro.sdk.model.response

/**
 * Outcome of one ticket in a check-in request, sent by name in status_2.
 */
enum class CheckinStatus {
    UPDATED,
    NOT_UPDATED,
    ALREADY_UPDATED,
    NOT_FOUND,
    INVALID_SESSION,
    SESSION_REQUIRED,
    REFUNDED
}

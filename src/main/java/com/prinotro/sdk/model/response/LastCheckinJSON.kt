package com.prinotro.sdk.model.response

/**
 * timestamp is in milliseconds.
 */
data class LastCheckinJSON(
    val timestamp: Long,
    val operator: PersonJSON,
    val holder: PersonJSON
)

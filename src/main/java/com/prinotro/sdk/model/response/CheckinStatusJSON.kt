package com.prinotro.sdk.model.response

/**
 * timestamp is in seconds. checked tells a validated ticket (true) from one never validated.
 */
data class CheckinStatusJSON(
    val checked: Boolean,
    val timestamp: Long,
    val operator: PersonJSON?,
    val holder: PersonJSON?
)

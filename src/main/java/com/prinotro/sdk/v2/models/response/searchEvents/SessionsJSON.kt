package com.prinotro.sdk.v2.models.response.searchEvents

/**
 * dateTime is yyyy-MM-dd'T'HH:mm:ssZ.
 */
data class SessionsJSON(
    val id: Int?,
    val dateTime: String?,
    val status: String?
)

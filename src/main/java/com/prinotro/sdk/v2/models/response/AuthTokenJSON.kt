/*
 * Payload of renewAuthToken, read inside a PrinotroResponse; authToken may be null.
 */
package com.prinotro.sdk.v2.models.response

data class AuthTokenJSON(
    val authToken: String?
)

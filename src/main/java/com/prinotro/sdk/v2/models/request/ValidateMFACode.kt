/*
 * Pairs a user token with the one-time code to check.
 */
package com.prinotro.sdk.v2.models.request

data class ValidateMFACode(
    val userToken: String,
    val otpCode: String
)

package com.prinotro.sdk.v2.models.request

/**
 * fields is the comma-separated list of user fields to return.
 */
data class UserData(
    val userId: Int,
    val token: String,
    val fields: String
)

/*
 * Holds a numeric user id, a token and a fields String.
 */
package com.prinotro.sdk.model.request

data class UserData(
    val userId: Int,
    val token: String,
    val fields: String
)

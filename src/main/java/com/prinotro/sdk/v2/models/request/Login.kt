/*
 * Credentials sent as the JSON body of the company login.
 */
package com.prinotro.sdk.v2.models.request

data class Login(
    val username: String,
    val password: String
)

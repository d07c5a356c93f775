/*
 * Body of the renew call, holding the token to renew.
 */
package com.prinotro.sdk.v2.models.request

data class RenewAuthToken(
    val token: String
)

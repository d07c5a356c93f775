package com.prinotro.sdk.model.request

/**
 * page, status (a comma-separated list) and term change while the list is paged and filtered.
 */
data class Transactions(
    val userToken: String,
    val eventId: String?,
    var page: Int = 1,
    var status: String? = null,
    var term: String? = null
)

package com.prinotro.sdk.model.response

/**
 * The POS ticket tree: groups, their ticket types and each type's dates. status is one of
 * soldout, available, unavailable, finished, not-started or undefined.
 */
class Sale {

    data class GroupJSON(
        val id: Long,
        val name: String,
        val description: String?,
        val status: String,
        val type: List<TicketJSON>
    )

    data class TicketJSON(
        val id: Long,
        val name: String,
        val description: String?,
        val price: Double,
        val tax: Double,
        val status: String,
        val restrictions: RestrictionsJSON,
        val dates: List<SessionJSON>,
        val validationCpfTicket: Boolean
    )

    data class RestrictionsJSON(
        val maximum: Int,
        val minimum: Int
    )

    data class SessionJSON(
        val id: Long,
        val datetime: String
    )
}

/*
 * One event of the producer search, returned in a ResponseHits by getProducerEventList and
 * updateEventAttributes. The nested types keep only the fields that are read: category slugs,
 * street, poster links by size, status name, staff user ids per role and sessions. Every field is
 * nullable, so missing keys stay null.
 */
package com.prinotro.sdk.v2.models.response.searchEvents

data class SearchEventsJSON(
    val id: Int?,
    val title: String?,
    val categories: List<CategoryJSON>?,
    val place: PlaceJSON?,
    val poster: PosterJSON?,
    val status: StatusJSON?,
    val producerId: Int?,
    val staff: StaffJSON?,
    val sessions: List<SessionsJSON>?,
    val createdAt: String?,
    val attributes: AttributesJSON?,
    val acceptedCurrencies: String?
) {

    data class CategoryJSON(
        val slug: String?
    )

    data class PlaceJSON(
        val street: String?
    )

    data class PosterJSON(
        val small: String?,
        val medium: String?,
        val large: String?,
        val xLarge: String?
    )

    data class StatusJSON(
        val name: String?
    )

    /**
     * The raw flag is private, so callers only see the accessor that turns a missing value into
     * false.
     */
    class AttributesJSON(
        private val validationCpfTicketModal: Boolean?
    ) {

        /**
         * Whether the POS asks for the buyer's document; false when the attribute is missing.
         */
        fun validationCpfTicketModal(): Boolean = validationCpfTicketModal == true
    }
}

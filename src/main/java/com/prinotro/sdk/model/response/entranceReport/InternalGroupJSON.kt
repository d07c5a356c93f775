/*
 * Internal group: id, its ticket buckets and a filtered validation count.
 */
package com.prinotro.sdk.model.response.entranceReport

data class InternalGroupJSON(
    val id: Int?,
    val items: BucketsJSON<InternalTicketJSON>?,
    val validations: FilteredJSON<CountJSON>?
)

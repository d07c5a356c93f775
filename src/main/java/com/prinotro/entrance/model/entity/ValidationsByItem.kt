/*
 * Turns entrance-report JSON into one row of sold and validated counts per item for a session.
 * Three secondary constructors each map a different report shape onto the primary one, replacing
 * missing values with 0, an empty string or null, so even all-null input yields a row.
 */
package com.prinotro.entrance.model.entity

import com.prinotro.sdk.model.response.entranceReport.ExternalTicketJSON
import com.prinotro.sdk.model.response.entranceReport.InternalGroupJSON
import com.prinotro.sdk.model.response.entranceReport.InternalTicketJSON
import com.prinotro.sdk.model.response.entranceReport.ItemJSON

class ValidationsByItem(
    val id: Int,
    var sessionId: String,
    var parent: Int?,
    var parentName: String?,
    var name: String,
    var type: String,
    var soldCount: Int,
    var validatedCount: Int,
    var external: Boolean) {

    /**
     * Builds a group row: soldCount sums the ticketsSold counts of every item bucket, with a
     * bucket lacking one adding 0, so counts 3, null and 5 give 8.
     */
    constructor(sessionId: String, group: InternalGroupJSON?, item: ItemJSON?) : this(
        id = group?.id ?: 0,
        sessionId = sessionId,
        parent = item?.source?.parent,
        parentName = null,
        name = item?.source?.name ?: "",
        type = item?.source?.type ?: "",
        soldCount = group?.items?.buckets?.fold(0, { acc, it ->
            acc + (it.ticketsSold?.count ?: 0)
        }) ?: 0,
        validatedCount = group?.validations?.filtered?.count ?: 0,
        external = false
    )

    /**
     * The parent argument becomes parentName, while the parent id still comes from the item
     * source.
     */
    constructor(sessionId: String, ticket: InternalTicketJSON?, item: ItemJSON?, parent: String?): this(
        id = ticket?.id ?: 0,
        sessionId = sessionId,
        parent = item?.source?.parent,
        parentName = parent,
        name = item?.source?.name ?: "",
        type = item?.source?.type ?: "",
        soldCount = ticket?.ticketsSold?.count ?: 0,
        validatedCount = ticket?.checkeds?.filtered?.count ?: 0,
        external = false
    )

    /**
     * Maps the same way as an internal ticket, but parentName stays null and external is true.
     */
    constructor(sessionId: String, ticket: ExternalTicketJSON?, item: ItemJSON?) : this(
        id = ticket?.id ?: 0,
        sessionId = sessionId,
        parent = item?.source?.parent,
        parentName = null,
        name = item?.source?.name ?: "",
        type = item?.source?.type ?: "",
        soldCount = ticket?.ticketsSold?.count ?: 0,
        validatedCount = ticket?.checkeds?.filtered?.count ?: 0,
        external = true
    )
}

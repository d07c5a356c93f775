/*
 * Nests report values the way search aggregations return them: times sit under filtered, then min
 * or max, then datetime, and groups and items sit under buckets. Reading a value therefore means
 * unwrapping each nullable level, for example startedAt?.filtered?.min?.datetime. Internal items
 * are grouped, while external items list tickets directly.
 */
package com.prinotro.sdk.model.response.entranceReport

/**
 * Entrance report in the shape of search aggregations: each figure sits under its filter.
 */
data class EntranceReportJSON(
    val validations: FilteredJSON<ValidationsJSON>?,
    val startedAt: FilteredJSON<MinJSON>?,
    val finishedAt: FilteredJSON<MaxJSON>?,
    val checkedCount: FilteredJSON<CountJSON>?,
    val soldCount: FilteredJSON<CountJSON>?,
    val internalItems: InternalItemsJSON?,
    val externalItems: ExternalItemsJSON?,
    val items: List<ItemJSON>?
) {

    data class MinJSON(
        val min: DatetimeJSON?
    )

    data class MaxJSON(
        val max: DatetimeJSON?
    )

    data class DatetimeJSON(
        val datetime: String?
    )

    data class InternalItemsJSON(
        val groups: BucketsJSON<InternalGroupJSON>?
    )

    data class ExternalItemsJSON(
        val items: BucketsJSON<ExternalTicketJSON>?
    )
}

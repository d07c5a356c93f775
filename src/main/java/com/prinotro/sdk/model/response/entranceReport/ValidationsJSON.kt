/*
 * Validation histogram: a list of time buckets, each holding a datetime text and a count, with
 * every level nullable.
 */
package com.prinotro.sdk.model.response.entranceReport

data class ValidationsJSON(
    val histogram: HistogramJSON?
) {

    data class HistogramJSON(
        val validations: List<ValidationJSON>?
    )

    /**
     * datetime is yyyy-MM-dd'T'HH:mm:ss.000Z.
     */
    data class ValidationJSON(
        val datetime: String?,
        val count: Int?
    )
}

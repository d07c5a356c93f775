/*
 * Wraps one nullable count, used under filters and sold totals.
 */
package com.prinotro.sdk.model.response.entranceReport

data class CountJSON(
    val count: Int?
)

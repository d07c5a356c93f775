/*
 * Pairs a check-in timestamp with an optional operator and an optional holder user.
 */
package com.prinotro.entrance.model.data

data class CheckinData(
    val timestamp: Long,
    val operator: CheckinUser?,
    val holder: CheckinUser?
)

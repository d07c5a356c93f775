package com.prinotro.sdk.v2.models.response.searchEvents

/**
 * User ids per staff role.
 */
data class StaffJSON(
    val admin: List<Int>?,
    val salesManager: List<Int>?,
    val salesOperator: List<Int>?,
    val entranceManager: List<Int>?,
    val entranceOperator: List<Int>?
)

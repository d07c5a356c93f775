/*
 * A cash closing group: a numeric id and a name.
 */
package com.prinotro.sdk.model.response

data class CashGroupJSON(
    val id: Int,
    val name: String
)

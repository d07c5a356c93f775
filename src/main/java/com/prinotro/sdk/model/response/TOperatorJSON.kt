/*
 * Operator of a transaction: id, name and email, all nullable.
 */
package com.prinotro.sdk.model.response

data class TOperatorJSON(
    val id: String?,
    val name: String?,
    val email: String?
)

/*
 * Refund record: the refunding user, the reason and the date, each nullable.
 */
package com.prinotro.sdk.model.response

data class TRefundJSON(
    val user: UserJSON?,
    val reason: String?,
    val date: String?
) {

    data class UserJSON(
        val id: String?,
        val name: String?,
        val email: String?
    )
}

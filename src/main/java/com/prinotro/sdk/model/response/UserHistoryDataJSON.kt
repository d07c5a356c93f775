/*
 * A user in a history entry: a numeric id, name, email and picture.
 */
package com.prinotro.sdk.model.response

data class UserHistoryDataJSON(
    val id: Int?,
    val name: String?,
    val email: String?,
    val picture: String?
)

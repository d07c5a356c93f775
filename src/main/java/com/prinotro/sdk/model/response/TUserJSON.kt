/*
 * Transaction user: id, name and email, all nullable text.
 */
package com.prinotro.sdk.model.response

data class TUserJSON(
    val id: String?,
    val name: String?,
    val email: String?
)

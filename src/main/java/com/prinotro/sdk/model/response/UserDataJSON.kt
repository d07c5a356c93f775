/*
 * User profile: id, name, email, phone and its ddi, all nullable.
 */
package com.prinotro.sdk.model.response

data class UserDataJSON(
    val id: String?,
    val name: String?,
    val email: String?,
    val ddi: String?,
    val phone: String?
)

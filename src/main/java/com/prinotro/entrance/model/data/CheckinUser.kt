/*
 * Id, name and email of a user, the same three fields that updateValidationInfo writes for an
 * operator and a holder.
 */
package com.prinotro.entrance.model.data

data class CheckinUser(
    val id: Long,
    val name: String,
    val email: String
)

/*
 * Name and validations text for one type, with a flag set when the entry is a group.
 */
package com.prinotro.entrance.model.data

data class GuestByType(
    val name: String,
    val validations: String,
    val isGroup: Boolean
)

/*
 * A person with a non-null numeric id, name and email.
 */
package com.prinotro.sdk.model.response

data class PersonJSON(
    val id: Long,
    val name: String,
    val email: String
)

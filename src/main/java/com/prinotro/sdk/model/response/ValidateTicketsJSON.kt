/*
 * Validation answer with a nullable success flag, so an absent flag differs from false.
 */
package com.prinotro.sdk.model.response

data class ValidateTicketsJSON(
    val success: Boolean?
)

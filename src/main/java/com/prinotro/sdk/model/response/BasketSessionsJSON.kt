/*
 * A basket session: a nullable id and a nested, nullable date-time text.
 */
package com.prinotro.sdk.model.response

data class BasketSessionsJSON(
    val id: String?,
    val dateTime: DateTimeJSON?
) {

    data class DateTimeJSON(
        val dateTime: String?
    )
}

/*
 * Transaction event: id, title and a non-null list of session dates.
 */
package com.prinotro.sdk.model.response

data class TEventJSON(
    val id: String?,
    val title: String?,
    val sessions: List<SessionJSON>
) {

    data class SessionJSON(
        val date: String?
    )
}

/*
 * A ticket's check-in history: an optional last status with holder and operator, plus the session,
 * whose date-time text may be null.
 */
package com.prinotro.sdk.model.response

data class CheckinHistoryJSON(
    val lastStatus: LastStatusJSON?,
    val session: SessionJSON
) {

    /**
     * timestamp is in seconds.
     */
    data class LastStatusJSON(
        val operation: String?,
        val timestamp: Long?,
        val holder: UserHistoryDataJSON?,
        val operator: UserHistoryDataJSON?
    )

    data class SessionJSON(
        val dateTime: DateTimeJSON
    )

    data class DateTimeJSON(
        val dateTime: String?
    )
}

/*
 * One check-in history row: validation state, session and validation dates, holder and operator.
 */
package com.prinotro.history.model.data

data class Checkin(
    var checked: Boolean = false,
    var sessionDate: String? = "",
    var validationDate: String? = "",
    var holder: CheckinHistoryUser? = CheckinHistoryUser(),
    var operator: CheckinHistoryUser? = CheckinHistoryUser()
)

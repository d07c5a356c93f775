/*
 * Person on a check-in record, identified by id, name and email.
 */
package com.prinotro.history.model.data

data class CheckinHistoryUser(
    var id: Int? = 0,
    var name: String? = "",
    var email: String? = ""
)

/*
 * Transfer participant; picture defaults to null, unlike the empty-string name.
 */
package com.prinotro.history.model.data

data class TransferHistoryUser(
    var id: Int? = 0,
    var name: String? = "",
    var picture: String? = null
)

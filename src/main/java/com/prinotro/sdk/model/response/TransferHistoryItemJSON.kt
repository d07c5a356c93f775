package com.prinotro.sdk.model.response

/**
 * datetime is yyyy-MM-dd'T'HH:mm:ssZ.
 */
data class TransferHistoryItemJSON(
    val user: UserHistoryDataJSON,
    val datetime: String
)

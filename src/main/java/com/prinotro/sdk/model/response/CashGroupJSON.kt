package com.prinotro.sdk.model.response

data class CashGroupJSON(
    val id: String,
    val name: String
)

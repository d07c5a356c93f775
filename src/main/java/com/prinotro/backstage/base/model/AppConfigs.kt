/*
 * Holds app configuration values; every field is nullable, so absent values stay null.
 */
package com.prinotro.backstage.base.model

data class AppConfigs(
    val canSellEuroEvents: Boolean?,
    val dynamicTicketConfigVisibility: String?,
    val guestListPageSize: Int?,
)

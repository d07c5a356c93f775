/*
 * Holds one online report row, a group or not, with an optional parent.
 */
package com.prinotro.entrance.model.data

data class OnlineReportItem(
    val id: String,
    val parentId: String?,
    val name: String,
    val validations: String,
    val isGroup: Boolean
)

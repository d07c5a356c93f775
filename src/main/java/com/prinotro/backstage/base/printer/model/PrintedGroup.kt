/*
 * Pairs a nullable id with a nullable name, compared by value.
 */
package com.prinotro.backstage.base.printer.model

data class PrintedGroup(
    val id: Int?,
    val name: String?
)

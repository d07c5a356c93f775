/*
 * Planner-facing event attributes; only title is non-null, and the rest may be absent.
 */
package com.prinotro.sdk.model.response

data class PlannerAttributesJSON(
    val title: String,
    val posImage: String?,
    val planner: PlannerData?,
    val aiddp: String?,
    val formalName: String?,
    val cityNumber: String?,
    val address: String?
)

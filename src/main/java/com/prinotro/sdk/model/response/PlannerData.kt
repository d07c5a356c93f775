/*
 * Planner name, logo, link, email, document and phone; all are nullable.
 */
package com.prinotro.sdk.model.response

data class PlannerData(
    val name: String?,
    val logo: String?,
    val link: String?,
    val email: String?,
    val document: String?,
    val phone: String?
)

/*
 * Mutable planner details for printing; every field defaults to an empty string.
 */
package com.prinotro.backstage.base.printer.model

data class PlannerInfo(
    var name: String = "",
    var logo: String = "",
    var link: String = "",
    var address: String = ""
)

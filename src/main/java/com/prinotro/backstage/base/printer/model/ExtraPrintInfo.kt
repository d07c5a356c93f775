/*
 * Holds sale date and time, with title, posImage and planner as extras.
 */
package com.prinotro.backstage.base.printer.model

data class ExtraPrintInfo(
        var title: String = "",
        val saleDate: String,
        val saleTime: String,
        var posImage: String?,
        var planner: PlannerInfo?
)

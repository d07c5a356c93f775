@file:JvmName("PlannerInfoKt")

package com.prinotro.backstage.base.printer.model

import com.prinotro.sdk.model.response.PlannerAttributesJSON
import com.prinotro.sdk.model.response.PlannerData

/**
 * Null name, logo and link become empty strings; address comes from the caller and defaults to
 * empty.
 */
fun PlannerData.toInfo(address: String = "") =
    PlannerInfo(
        name = name.orEmpty(),
        logo = logo.orEmpty(),
        link = link.orEmpty(),
        address = address
    )

/**
 * Missing date or time become empty, but planner stays null when there is no planner.
 */
fun PlannerAttributesJSON.toPrintInfo(
    date: String?,
    time: String?
): ExtraPrintInfo =
    ExtraPrintInfo(
        title = title,
        saleDate = date.orEmpty(),
        saleTime = time.orEmpty(),
        posImage = posImage,
        planner = planner?.toInfo(address.orEmpty())
    )

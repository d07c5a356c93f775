/*
 * Holds planner details as flat strings and turns them into print info by regrouping them into the
 * SDK's nested planner attribute and planner data models.
 */
package com.prinotro.backstage.base.model

import com.prinotro.backstage.base.printer.model.ExtraPrintInfo
import com.prinotro.backstage.base.printer.model.toPrintInfo
import com.prinotro.sdk.model.response.PlannerAttributesJSON
import com.prinotro.sdk.model.response.PlannerData

data class FlutterEventPlanner(
    val title: String,
    val posImage: String,
    val aiddp: String,
    val formalName: String,
    val cityNumber: String,
    val address: String,
    val plannerName: String,
    val plannerLogo: String,
    val plannerLink: String,
    val plannerEmail: String,
    val plannerPhone: String
) {

    fun toPrint(date: String?, time: String?): ExtraPrintInfo {
        // Arguments are positional, so their order must match the PlannerAttributesJSON and
        // PlannerData constructors; the fifth PlannerData argument is always an empty string, and
        // null date or time passes straight through.
        return PlannerAttributesJSON(
            title,
            posImage,
            PlannerData(
                plannerName,
                plannerLogo,
                plannerLink,
                plannerEmail,
                "",
                plannerPhone
            ),
            aiddp,
            formalName,
            cityNumber,
            address
        ).toPrintInfo(date, time)
    }
}

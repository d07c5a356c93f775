/*
 * Builds date strings from the device clock: a formatted timestamp one day back, and a sync text
 * for the current moment.
 */
package com.prinotro.event.shared.model

import android.content.Context

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.getSyncDate

import java.util.Calendar

internal object DateHelper {

    val currentDate: String get() {
        val cal = Calendar.getInstance()
        // Moves back one day, so the string describes this time yesterday and not the present
        // moment.
        cal.add(Calendar.DAY_OF_YEAR, -1)
        return cal.time.formatTo(FormatDate.TIMESTAMP_WITH_Z)
    }

    fun getSyncDateText(context: Context): String {

        val time = Calendar.getInstance().time

        return getSyncDate(context, time)
    }
}

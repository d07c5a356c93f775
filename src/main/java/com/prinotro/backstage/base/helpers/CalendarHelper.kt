/*
 * Keeps one Calendar that minusDays moves back from the moment the helper was created, and formats
 * it as year-month-day or day/month.
 */
package com.prinotro.backstage.base.helpers

import java.util.Calendar
import java.util.Date

class CalendarHelper {

    private val calendar = Calendar.getInstance()
    private val today = Date()

    /**
     * Resets to the creation date each time, so calling minusDays(1) twice still gives yesterday.
     */
    fun minusDays(value: Int) {
        calendar.time = today
        calendar.add(Calendar.DATE, -value)
    }

    val fullDate: String
        get() {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar months start at 0, hence the +1.
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)
            return String.format("%d-%02d-%02d", year, month, day)
        }

    val smallDate: String
        get() {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH) + 1
            return String.format("%02d/%02d", day, month)
        }

}

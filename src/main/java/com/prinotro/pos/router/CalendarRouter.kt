/*
 * Finishes the hosting activity and, when a day is given, hands it back to the caller as the
 * result.
 */
package com.prinotro.pos.router

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.prolificinteractive.materialcalendarview.CalendarDay

class CalendarRouter(
    private val activity: AppCompatActivity,
) {

    fun back(withResult: Boolean = false, selectedDay: CalendarDay? = null) {
        if (withResult && selectedDay == null) {
            activity.setResult(Activity.RESULT_OK)
        }

        if (selectedDay == null) {
            activity.finish()
            return
        }

        val intent = Intent()
        // The date is written as year-month-day with no zero padding, so single-digit fields stay
        // one character; any given day yields RESULT_OK whatever withResult says.
        intent.putExtra("date", "${selectedDay.year}-${selectedDay.month}-${selectedDay.day}")

        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}

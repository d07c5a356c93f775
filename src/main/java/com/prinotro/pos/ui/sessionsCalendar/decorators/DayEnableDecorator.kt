/*
 * Disables every calendar day that is not in the given dates; copying them into a HashSet makes
 * each shouldDecorate lookup a constant-time CalendarDay equality check.
 */
package com.prinotro.pos.ui.sessionsCalendar.decorators

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.HashSet

class DayEnableDecorator(dates: Collection<CalendarDay>) : DayViewDecorator {

    private val dates = HashSet(dates)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return !dates.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}

/*
 * Highlights one calendar day with the today_decorator drawable, and disables it when enabled is
 * false. The drawable is loaded once at construction and reused for every decorate call.
 */
package com.prinotro.pos.ui.sessionsCalendar.decorators

import android.content.Context
import android.graphics.drawable.Drawable
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.pos.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class TodayDecorator(context: Context, today: CalendarDay, enabled: Boolean) : DayViewDecorator {

    private val date: CalendarDay
    private val enabled: Boolean
    private var drawable: Drawable

    init {
        this.date = today
        this.enabled = enabled

        val resourcesHelper = ResourcesHelper(context)
        // The !! throws at construction if the helper returns null.
        this.drawable = resourcesHelper.getDrawableHelper(R.drawable.today_decorator)!!
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == date
    }

    override fun decorate(view: DayViewFacade) {
        // This mirrors DayEnableDecorator, so a non-session today remains unselectable.
        view.setDaysDisabled(!enabled)
        view.setSelectionDrawable(drawable)
    }
}

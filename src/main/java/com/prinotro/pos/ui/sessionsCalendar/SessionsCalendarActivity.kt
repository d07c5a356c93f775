/*
 * Shows a month calendar in which only the session dates passed in the launching intent can be
 * picked, then hands the user's choice back through CalendarRouter. onCreate reads the intent
 * extras into sessions and selectedDate first, and then builds the calendar from them, so
 * setupData must run before setupCalendar. The two decorators do the visual work:
 * DayEnableDecorator disables every non-session day, and TodayDecorator marks the current day.
 * Three buttons end the screen with all dates, no change, or the chosen day.
 */
package com.prinotro.pos.ui.sessionsCalendar

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.prinotro.backstage.base.LocaleManager
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.pos.databinding.ActivityFilterCalendarBinding
import com.prinotro.pos.helpers.toCalendarDay
import com.prinotro.pos.router.CalendarRouter
import com.prinotro.pos.ui.sessionsCalendar.decorators.DayEnableDecorator
import com.prinotro.pos.ui.sessionsCalendar.decorators.TodayDecorator
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SessionsCalendarActivity : BaseActivity() {

    private val router = CalendarRouter(this)

    private lateinit var binding: ActivityFilterCalendarBinding

    private var sessions: ArrayList<Date> = arrayListOf()
    private var selectedDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterCalendarBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        binding.layout_2.defineTopPadding(binding.layoutHeader)

        setupData()
        setupCalendar()

        setupButtons()
    }

    private fun setupData() {
        // If the extras are missing or "sessions" is not an ArrayList, the method returns early,
        // so sessions stays empty and selectedDate stays "".
        val sessions = intent?.extras?.get("sessions") as? ArrayList<Date> ?: return
        this.sessions = sessions
        this.selectedDate = intent?.extras?.getString("selectedDate") ?: ""
    }

    private fun setupCalendar() {
        val days = sessions.map { date -> Calendar.getInstance().apply { time = date }.toCalendarDay() }

        val firstDay = Calendar.getInstance().apply { sessions.firstOrNull()?.let { time = it } }
        val lastDay = Calendar.getInstance().apply { sessions.lastOrNull()?.let { time = it } }

        val selectedCalendarDay: CalendarDay? = selectedDate.toCalendarDay()
        // When the conversion yields null, the calendar keeps no preset selection.
        selectedCalendarDay?.also { binding.calendar.selectedDate = it }

        val currentDate = Calendar.getInstance().toCalendarDay()

        // The process default locale and the resources configuration are switched to the app's
        // locale before the title formatter is installed, and the formatter reuses currentLocale.
        val currentLocale = LocaleManager.currentLocale ?: Locale.getDefault()
        Locale.setDefault(currentLocale)
        val configuration = Configuration()
        configuration.setLocale(currentLocale)
        resources.updateConfiguration(configuration, null)

        // Title shows the month name with its first letter capitalized
        binding.calendar.setTitleFormatter { day: CalendarDay ->
            val calendar = Calendar.getInstance(currentLocale)
            // CalendarDay months are 1-based while Calendar months are 0-based, so day.month 3
            // becomes index 2, which is March.
            calendar.set(day.year, day.month - 1, day.day)
            // This holds the long month name, not a weekday.
            val weekday = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, currentLocale)
            weekday?.run {
                if (this.isNotEmpty()) this[0].uppercase(Locale.ROOT) + this.substring(1) else this
            }
        }

        binding.calendar.addDecorator(DayEnableDecorator(days))
        // Today is passed along with whether it is a session day, so it is marked but stays
        // disabled unless sessions include it.
        binding.calendar.addDecorator(TodayDecorator(this, currentDate, days.contains(currentDate)))

        // The range bounds come from list order, so sessions are expected in chronological order;
        // with no sessions both bounds are null.
        binding.calendar.state().edit()
            .setMinimumDate(days.firstOrNull())
            .setMaximumDate(days.lastOrNull())
            .commit()
    }

    private fun setupButtons() {
        binding.btnAllDates.setOnClickListener { router.back(true) }
        binding.btnCancel.setOnClickListener { router.back() }
        // The selected day may be null if nothing was picked.
        binding.btnFilter.setOnClickListener { router.back(selectedDay = binding.calendar.selectedDate) }
    }
}

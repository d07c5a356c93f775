/*
 * Turns timestamps into display text and parses date strings. Sync labels, check-in labels and
 * session labels are built by filling FormatDate patterns with localized words, then formatting
 * with the result. Every parse or format builds a new SimpleDateFormat with
 * LocaleManager.currentLocale and uses the device timezone unless an id is passed.
 * changeDateFormat chains toDate into formatTo, so unparseable text ends in the fallback string.
 * Long.formatTo reads its receiver as seconds, while untilNow reads it as milliseconds.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import android.text.format.DateUtils
import com.prinotro.backstage.base.LocaleManager
import com.prinotro.backstage.base.R
import com.prinotro.database.event.entity.EventSession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateHelper{
    /* Splits a millisecond delta into whole days, remaining hours and remaining minutes */
    fun getDateDiffs(deltaTimes :Long): Triple<Long,Long,Long> {
        // The conversions truncate, and each part keeps only its remainder below the next unit:
        // 90,000,000 ms gives 1 day, 25 % 24 = 1 hour and 1,500 % 60 = 0 minutes.
        val days = TimeUnit.DAYS.convert(deltaTimes, TimeUnit.MILLISECONDS)
        val hours = TimeUnit.HOURS.convert(deltaTimes, TimeUnit.MILLISECONDS) % 24
        val minutes = TimeUnit.MINUTES.convert(deltaTimes, TimeUnit.MILLISECONDS) % 60

        return Triple(days, hours, minutes)
    }
}

/**
 * A month is counted as 30 days and a year as 365 days, and the remainders in untilNow rely on
 * this.
 */
private const val ONE_SECOND: Long = 1000
private const val ONE_MINUTE = ONE_SECOND * 60
private const val ONE_HOUR = ONE_MINUTE * 60
private const val ONE_DAY = ONE_HOUR * 24
private const val ONE_WEEK = ONE_DAY * 7
private const val ONE_MONTH = ONE_DAY * 30
private const val ONE_YEAR = ONE_DAY * 365

/**
 * These are sentinel values of dateTime that getDisplayDate maps to localized labels instead of
 * parsing them.
 */
private const val ALL_SESSIONS = "allSessions"
private const val PASSPORT = "passport"

/**
 * Inserts localized words into the pattern through String.format, then uses the resulting text as
 * a SimpleDateFormat pattern for the current time.
 */
fun getReportSyncDate(context: Context): String {
    return FormatDate.REPORT_SYNC.pattern.format(
        context.getString(R.string.updated_two),
        context.getString(R.string.at)
    ).run {
        val now = Calendar.getInstance().time

        now.formatTo(this)
    }
}

fun getSyncDate(context: Context, date: Date): String {
    return FormatDate.SYNC.pattern.format(
        context.getString(R.string.updated_one),
        context.getString(R.string.at)
    ).run {
        date.formatTo(this)
    }
}

fun EventSession.getDisplayDate(context: Context?): String {
    if (context == null) return ""

    // A null dateTime yields an empty string. Text that fails to parse as TIMESTAMP yields the
    // uppercased fallback 00/00/0000 00:00.
    val sessionText = when (this.dateTime) {
        ALL_SESSIONS -> context.getString(R.string.all_sessions)
        PASSPORT -> context.getString(R.string.passport)
        else -> this.dateTime?.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_DEFAULT_WEEKDAY
        )?.uppercase(Locale.getDefault()).orEmpty()
    }

    return sessionText
}

fun Long.untilNowString(context: Context?): String {
    if (context == null) return ""

    val sinceString = untilNow(context)

    return context.getString(R.string.format_time_ago).format(sinceString)
}

/**
 * Describes the time elapsed since this epoch-millis timestamp using the largest
 * fitting unit, followed by the remainder in the next smaller unit when present.
 */
fun Long.untilNow(context: Context): String {
    val resources = context.resources
    val localTime = System.currentTimeMillis()
    var difference = localTime - this

    // Any difference under 60 seconds counts as less than a minute, including a negative one from
    // a future timestamp.
    if ((difference / ONE_SECOND) < 60) return resources.getString(R.string.less_than_one_minute)

    var timeUnits = difference / ONE_MINUTE

    if (timeUnits < 60) {
        return resources.getString(R.string.time_minutes_plural).withQuantity(timeUnits)
    }

    timeUnits = difference / ONE_HOUR

    // Example: 5 h 20 min gives timeUnits 5 and minutes 320 − 300 = 20, so the hours text, the
    // literal joiner e, then the minutes text. A zero remainder drops the joiner.
    if (timeUnits < 24) {
        return StringBuilder().apply {
            append(resources.getString(R.string.time_hours_plural).withQuantity(timeUnits))

            val minutes = (difference / ONE_MINUTE) - (timeUnits * 60)

            if (minutes > 0) {
                append(" e ")
                append(resources.getString(R.string.time_minutes_plural).withQuantity(minutes))
            }
        }.toString()
    }

    timeUnits = difference / ONE_DAY

    if (timeUnits < 7) {
        return StringBuilder().apply {
            append(resources.getString(R.string.time_days_plural).withQuantity(timeUnits))

            val hours = (difference / ONE_HOUR) - (timeUnits * 24)

            if (hours > 0) {
                append(" e ")
                append(resources.getString(R.string.time_hours_plural).withQuantity(hours))
            }
        }.toString()
    }

    timeUnits = difference / ONE_WEEK

    // The second test keeps spans under 30 days in weeks: 29 days gives timeUnits 4 and days 29 −
    // 28 = 1.
    if (timeUnits < 4 || difference < ONE_MONTH) {
        return StringBuilder().apply {
            append(resources.getString(R.string.time_weeks_plural).withQuantity(timeUnits))

            val days = (difference / ONE_DAY) - (timeUnits * 7)

            if (days > 0) {
                append(" e ")
                append(resources.getString(R.string.time_days_plural).withQuantity(days))
            }
        }.toString()
    }

    timeUnits = difference / ONE_MONTH

    // Spans under 365 days likewise stay in months: 360 days gives 12 months and weeks 51 − 48 =
    // 3.
    if (timeUnits < 12 || difference < ONE_YEAR) {
        return StringBuilder().apply {
            append(resources.getString(R.string.time_months_plural).withQuantity(timeUnits))

            // The remainder counts four weeks per month, so 89 days gives 2 months and 12 − 8 = 4
            // weeks.
            val weeks = (difference / ONE_WEEK) - (timeUnits * 4)

            if (weeks > 0) {
                append(" e ")
                append(resources.getString(R.string.time_weeks_plural).withQuantity(weeks))
            }
        }.toString()
    }

    val years = difference / ONE_YEAR

    return StringBuilder().apply {
        append(resources.getString(R.string.time_years_plural).withQuantity(years))

        // 400 days gives 1 year and 13 − 12 = 1 month.
        val months = (difference / ONE_MONTH) - (years * 12)

        if (months > 0) {
            append(" e ")
            append(resources.getString(R.string.time_months_plural).withQuantity(months))
        }
    }.toString()
}

fun getCheckinHistoryDate(context: Context, timestamp: Long): String {
    // The first letter of the at string is capitalized before it goes into the pattern. The
    // timestamp is read as seconds.
    return FormatDate.CHECKIN_HISTORY.pattern.format(
        context.getString(R.string.at).replaceFirstChar { it.uppercaseChar() },
        context.getString(R.string.from_day)
    ).let(timestamp::formatTo)
}

fun simpleWeekDay(date: Date?): SimpleWeekDay {
    return date?.let {
        when {
            DateUtils.isToday(it.time) -> {
                SimpleWeekDay.TODAY
            }
            // A date counts as yesterday when adding 24 hours lands on today. A null date or any
            // other day gives NONE.
            DateUtils.isToday(it.time + ONE_DAY) -> {
                SimpleWeekDay.YESTERDAY
            }
            else -> {
                SimpleWeekDay.NONE
            }
        }
    } ?: SimpleWeekDay.NONE
}

fun String.changeDateFormat(
    currentDateFormat: FormatDate = FormatDate.TIMESTAMP_WITH_Z,
    newDateFormat: FormatDate,
    timezone: String = ""
): String {
    return toDate(currentDateFormat, timezone).formatTo(newDateFormat, timezone)
}

/** Parses this string, returning null when it doesn't match [dateFormat]. */
fun String.toDate(dateFormat: FormatDate = FormatDate.TIMESTAMP_WITH_Z, timezone: String = ""): Date? {
    val formatter = SimpleDateFormat(dateFormat.pattern, LocaleManager.currentLocale)

    // An empty id means the device default. TimeZone.getTimeZone falls back to GMT for an id it
    // doesn't recognize.
    if (timezone.isEmpty()) formatter.timeZone = TimeZone.getDefault()
    if (timezone.isNotEmpty()) formatter.timeZone = TimeZone.getTimeZone(timezone)

    return try {
        // parse reads from the start of the string and may stop before the end, so trailing text
        // alone doesn't give null. A ParseException does.
        formatter.parse(this)
    } catch (e: Exception) {
        null
    }
}

fun Date?.formatTo(dateFormat: FormatDate = FormatDate.DEFAULT, timezone: String = ""): String {
    val formatter = SimpleDateFormat(dateFormat.pattern, LocaleManager.currentLocale)

    if (timezone.isEmpty()) formatter.timeZone = TimeZone.getDefault()
    if (timezone.isNotEmpty()) formatter.timeZone = TimeZone.getTimeZone(timezone)

    // A null receiver makes format throw, and the catch returns this fixed placeholder instead.
    return try {
        formatter.format(this)
    } catch (e: Exception) {
        "00/00/0000 00:00"
    }
}

fun Date?.formatTo(dateFormat: String, timezone: String = ""): String {
    // The pattern is compiled outside the try, so an invalid pattern throws
    // IllegalArgumentException to the caller.
    val formatter = SimpleDateFormat(dateFormat, LocaleManager.currentLocale)

    if (timezone.isEmpty()) formatter.timeZone = TimeZone.getDefault()
    if (timezone.isNotEmpty()) formatter.timeZone = TimeZone.getTimeZone(timezone)

    return try {
        formatter.format(this)
    } catch (e: Exception) {
        "00/00/0000 00:00"
    }
}

/** Formats this timestamp, given in seconds. */
fun Long.formatTo(dateFormat: String): String {
    return Date(this * ONE_SECOND).formatTo(dateFormat)
}

/** Formats this timestamp, given in seconds. */
fun Long.formatTo(dateFormat: FormatDate = FormatDate.DEFAULT): String {
    return Date(this * ONE_SECOND).formatTo(dateFormat)
}

/** Moves this calendar [pastDates] days back and returns the resulting date. */
fun Calendar.getPastDate(pastDates: Int = 0): Date {
    // This changes the receiver itself, so a reused calendar keeps the shift. A negative pastDates
    // moves it forward.
    add(Calendar.DAY_OF_MONTH, -pastDates)
    return this.time
}

fun Date.getCurrentSeconds(): Int {
    // The result is the seconds-of-minute field, 0 to 59, in the default timezone.
    val instance = Calendar.getInstance()
    instance.time = this
    return instance.get(Calendar.SECOND)
}

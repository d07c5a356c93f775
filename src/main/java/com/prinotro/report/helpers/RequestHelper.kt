/*
 * Both functions create a fresh CalendarHelper, call minusDays with 0 or 30, and return its
 * fullDate.
 */
package com.prinotro.report.helpers

import com.prinotro.backstage.base.helpers.CalendarHelper

fun requestToToday(): String {
    val calendar = CalendarHelper()
    calendar.minusDays(0)
    return calendar.fullDate
}

fun requestFrom30Days(): String {
    val calendar = CalendarHelper()
    calendar.minusDays(30)
    return calendar.fullDate
}

package com.prinotro.backstage.base.helpers

import java.util.concurrent.TimeUnit

object DateHelper{
    /* Splits a millisecond delta into whole days, remaining hours and remaining minutes */
    fun getDateDiffs(deltaTimes :Long): Triple<Long,Long,Long> {
        // Each conversion truncates, so 90,061,000 ms gives (1, 1, 1), with the leftover second
        // dropped.
        val days = TimeUnit.DAYS.convert(deltaTimes, TimeUnit.MILLISECONDS)
        // A negative delta yields zero or negative parts, because the remainder keeps the sign.
        val hours = TimeUnit.HOURS.convert(deltaTimes, TimeUnit.MILLISECONDS) % 24
        val minutes = TimeUnit.MINUTES.convert(deltaTimes, TimeUnit.MILLISECONDS) % 60

        return Triple(days, hours, minutes)
    }
}

/*
 * Shows one date string as two labels, an upper-cased short weekday and a short date, both
 * converted into the event's time zone.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.pos.databinding.CollumnPosDateBinding
import java.util.Locale

class DateVH(
    val view: View,
    private val eventTimezone: String
) : RecyclerView.ViewHolder(view) {

    private val binding = CollumnPosDateBinding.bind(view)

    fun setDate(date: String) {
        // The weekday is upper-cased with the device's default locale, so casing rules can differ
        // between device languages.
        val day = date.changeDateFormat(newDateFormat = FormatDate.SMALL_WEEKDAY, timezone = eventTimezone).uppercase(Locale.getDefault())
        binding.txtDay.text = day

        val dateStr = date.changeDateFormat(newDateFormat = FormatDate.SMALL_DEFAULT, timezone = eventTimezone)
        binding.txtDate.text = dateStr
    }
}

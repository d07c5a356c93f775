/*
 * Fills a valid check-in row with only the session date, shown as a short weekday and as a spaced
 * date-time, both taken from the same TIMESTAMP string. Unlike the checked row, it binds no
 * holder, operator or validation data.
 */
package com.prinotro.history.ui.checkin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.history.databinding.ItemRowValidCheckinBinding
import com.prinotro.history.model.data.Checkin

class CheckinHistoryValidVH(private val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemRowValidCheckinBinding.bind(view)

    fun bindItem(item: Checkin) {
        binding.txtWeek.text = item.sessionDate?.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_WEEKDAY
        )
        binding.txtDatetime.text = item.sessionDate?.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_DEFAULT_SPACED
        )
    }
}

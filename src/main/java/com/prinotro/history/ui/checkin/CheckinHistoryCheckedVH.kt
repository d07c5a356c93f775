/*
 * Fills one row for a checked check-in. The same session timestamp is shown twice through two
 * FormatDate patterns, once as a weekday and once as a date-time. The holder's name and email, the
 * operator's name and the validation date follow.
 */
package com.prinotro.history.ui.checkin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.history.databinding.ItemRowCheckedCheckinBinding
import com.prinotro.history.model.data.Checkin

class CheckinHistoryCheckedVH(private val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemRowCheckedCheckinBinding.bind(view)

    fun bindItem(item: Checkin) {
        binding.txtWeek.text = item.sessionDate?.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_WEEKDAY
        )
        binding.txtDatetime.text = item.sessionDate?.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_DEFAULT_SPACED
        )
        binding.txtHolderName.text = item.holder?.name
        binding.txtHolderEmail.text = item.holder?.email
        binding.txtOperatorName.text = item.operator?.name
        // validationDate is shown as stored and does not go through changeDateFormat like
        // sessionDate. A null holder, operator or date leaves its field empty.
        binding.txtValidationDate.text = item.validationDate
    }
}

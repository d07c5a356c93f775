/*
 * Draws one row of the validations-per-hour report, with the hour range on the left and a
 * quantity-formatted count. bindRow is the only entry point, and each call fully resets colors and
 * typefaces, so a recycled row never keeps an earlier highlight.
 */
package com.prinotro.entrance.ui.viewHolder

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.helpers.withQuantity
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.RowEntranceReportValidateHourBinding

class ValidatedHoursVH(
    val view: View,
    val context: Context
) : RecyclerView.ViewHolder(view) {
    private val binding: RowEntranceReportValidateHourBinding = RowEntranceReportValidateHourBinding.bind(view)

    /**
     * When both flags are true, the max case wins because it is checked first, giving an orange
     * background. Either flag switches both labels to white bold; otherwise they are black normal
     * on white.
     */
    fun bindRow(values: Pair<String, Int>, isMaxValue: Boolean, isMinValue: Boolean) {
        // A new helper is built on every bind to resolve color resources against this context.
        val helper = ResourcesHelper(context)
        val bgColor = when {
            isMaxValue -> R.color.dark_orange
            isMinValue -> R.color.green
            else -> R.color.white
        }
        view.setBackgroundColor(helper.getColorHelper(bgColor))
        val txtColor = if (isMaxValue || isMinValue) R.color.white else R.color.black
        val txtFont = if (isMaxValue || isMinValue) Typeface.BOLD else Typeface.NORMAL
        binding.lblValidateRangeHour.setTextColor(helper.getColorHelper(txtColor))
        binding.lblValidateNumber.setTextColor(helper.getColorHelper(txtColor))
        binding.lblValidateRangeHour.setTypeface(Typeface.SANS_SERIF, txtFont)
        binding.lblValidateNumber.setTypeface(Typeface.SANS_SERIF, txtFont)

        binding.lblValidateRangeHour.text = values.first
        // The count string resource is passed through withQuantity with the row's count from
        // values.second.
        binding.lblValidateNumber.text = context.resources.getString(R.string.entrance_report_validation_count )
            .withQuantity(values.second)
    }

}

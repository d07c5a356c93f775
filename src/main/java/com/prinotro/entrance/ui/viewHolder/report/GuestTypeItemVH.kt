/*
 * Holds one item row of the guest-type report. It sets the background from isLighted, then fills
 * the name and validations labels from a GuestByType. Callers choose isLighted for each row, so
 * alternating values give striped rows.
 */
package com.prinotro.entrance.ui.viewHolder.report

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.RowEntranceReportTypeItemBinding
import com.prinotro.entrance.model.data.GuestByType

class GuestTypeItemVH(
        val view: View,
        val context: Context
) : RecyclerView.ViewHolder(view) {

    private val binding: RowEntranceReportTypeItemBinding =
            RowEntranceReportTypeItemBinding.bind(view)

    fun bindRow(guestType: GuestByType, isLighted: Boolean) {
        // true picks white and false picks desert_storm; a new ResourcesHelper is built on each
        // bind to resolve the color.
        binding.root.setBackgroundColor(
                ResourcesHelper(context)
                        .getColorHelper(if (isLighted) R.color.white else R.color.desert_storm)
        )

        binding.lblTypeItemName.text = guestType.name
        binding.lblTypeItemValidations.text = guestType.validations
    }
}

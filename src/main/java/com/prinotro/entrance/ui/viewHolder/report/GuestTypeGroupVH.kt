/*
 * Holds one group row of the guest-type report, binding a GuestByType's name and validations into
 * the shared type-group layout; the context is kept but unused.
 */
package com.prinotro.entrance.ui.viewHolder.report

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.entrance.databinding.RowEntranceReportTypeGroupBinding
import com.prinotro.entrance.model.data.GuestByType

class GuestTypeGroupVH(
        val view: View,
        val context: Context
) : RecyclerView.ViewHolder(view) {

    private val binding: RowEntranceReportTypeGroupBinding =
            RowEntranceReportTypeGroupBinding.bind(view)

    fun bindRow(guestType: GuestByType) {
        with(binding) {
            lblTypeGroupName.text = guestType.name
            // Validations is written unchanged into the label named for a percent.
            lblTypeGroupPercent.text = guestType.validations
        }
    }
}

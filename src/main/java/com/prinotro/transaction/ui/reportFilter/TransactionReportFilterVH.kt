/*
 * Binds one StatusReport to a filter row: its label, its status color card and its checkbox state.
 */
package com.prinotro.transaction.ui.reportFilter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.transaction.databinding.RowItemFilterBinding
import com.prinotro.transaction.model.data.StatusReport

class TransactionReportFilterVH(private val view: View) :
    RecyclerView.ViewHolder(view) {

    private val binding = RowItemFilterBinding.bind(view)

    fun bindStatusReport(statusReport: StatusReport) {
        val context = view.context
        val colorHelper =
            ResourcesHelper(context).getColorHelper(statusReport.status.getColor())

        setCheckbox(statusReport.isSelected)

        binding.txtStatusName.text = context.getString(statusReport.status.getString())
        binding.transactionStatusColor.setCardBackgroundColor(colorHelper)
        // Tapping the row toggles the checkbox, which fires the adapter's check listener; that
        // listener updates isSelected on this same object, so the next tap reads the new value.
        binding.root.setOnClickListener { setCheckbox(!statusReport.isSelected) }
    }

    private fun setCheckbox(state: Boolean) {
        binding.checkboxFilter.isChecked = state
    }
}

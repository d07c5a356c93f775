/*
 * Holds one recycler row of the transaction report and fills it, with the label taken from the
 * report item's string resource and the value text shown as given.
 */
package com.prinotro.transaction.ui.report

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.transaction.databinding.RowItemReportBinding
import com.prinotro.transaction.model.data.Report

class TransactionReportVH(private val view: View) : RecyclerView.ViewHolder(view) {

    val context: Context get() = view.context
    private val binding = RowItemReportBinding.bind(view)

    fun bindItem(report: Report) {
        with(binding) {
            reportItem.text = context.getString(report.item.string)
            value.text = report.value
        }
    }
}

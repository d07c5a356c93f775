/*
 * Holds one visits row and writes a ReportVisits item's label and value into it.
 */
package com.prinotro.report.ui.visitsReport

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.report.databinding.RowItemVisitsBinding
import com.prinotro.report.model.data.ReportVisits

internal class VisitsReportVH(view: View) : RecyclerView.ViewHolder(view) {

    val context: Context
    private val view = view
    private val binding: RowItemVisitsBinding

    init {
        context = view.context
        binding = RowItemVisitsBinding.bind(view)
    }

    fun bindItem(visits: ReportVisits) {
        // visits.item.string is passed to getString as a string resource id, and the value is
        // shown as its toString text.
        binding.reportItem.text = context.getString(visits.item.string)
        binding.value.text = visits.value.toString()
    }
}

/*
 * Lists (label, count) pairs, one row per validation hour. Rows whose count equals the highest or
 * lowest in the list are marked. loadItems works out both bounds once per load, and each bind only
 * compares against them.
 */
package com.prinotro.entrance.ui.report.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.entrance.R
import com.prinotro.entrance.ui.viewHolder.ValidatedHoursVH

import kotlin.Pair

internal class GuestValidatedHoursAdapter(val context: Context) : RecyclerView.Adapter<ValidatedHoursVH>() {

    private var items = listOf<Pair<String, Int>>()
    /**
     * Both stay 0 for an empty list, where no row is bound anyway.
     */
    private var min: Int = 0
    private var max: Int = 0

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ValidatedHoursVH, position: Int) {
        // Ties are all marked. For counts 5, 12, 5, the first and third rows are min and the
        // second is max. If every count is equal, every row is both.
        holder.bindRow(items[position], isMaxValue(position), isMinValue(position))
    }

    fun loadItems(validatedHours: List<Pair<String, Int>>) {
        items = validatedHours
        max = validatedHours.maxByOrNull {
            it.second
        }?.second ?: 0

        min = validatedHours.minByOrNull {
            it.second
        }?.second ?: 0

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValidatedHoursVH {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_entrance_report_validate_hour, parent, false)

        return ValidatedHoursVH(view, context)
    }

    private fun isMaxValue(position: Int) = items[position].second == max

    private fun isMinValue(position: Int) = items[position].second == min
}

/*
 * Lists date strings in a RecyclerView, each bound to a DateVH that formats it in the time zone
 * given once to the adapter. Items come either from ticket dates or from raw strings.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.pos.R
import com.prinotro.pos.model.TicketList

class DatesAdapter(private val eventTimezone: String) : RecyclerView.Adapter<DateVH>() {

    private var items: List<String> = listOf()

    fun loadItems(dates: List<TicketList.Date>) {
        items = dates.map { it.dateTime }
        // Every row is redrawn because no finer change is reported.
        notifyDataSetChanged()
    }

    fun loadStrings(dates: List<String>) {
        items = dates
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DateVH, position: Int) {
        holder.setDate(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.collumn_pos_date, parent, false)
        return DateVH(view, eventTimezone)
    }
}

/*
 * Pages Event rows into event cards. It tells rows apart with a diff callback and passes each
 * bound card the click action stored at bind time.
 */
package com.prinotro.event.eventList.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.prinotro.database.event.entity.Event
import com.prinotro.event.databinding.ListItemEventCardBinding

class PageListAdapter : PagingDataAdapter<Event, EventVH>(diffCallback) {

    /**
     * A no-op until set, and each holder receives the value held when it is bound, so set it
     * before data is shown.
     */
    private var clickAction: (Event) -> Unit = {}

    fun setOnClickAction(action: (Event) -> Unit) {
        clickAction = action
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Event>() {
            // Identity also compares name and next session date, so a change to either is treated
            // as a different item rather than an updated one.
            override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean =
                oldItem.id == newItem.id &&
                        oldItem.name == newItem.name &&
                        oldItem.nextSessionDate == newItem.nextSessionDate

            // Contents are compared with Event's own equals.
            override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventVH {
        val binding = ListItemEventCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventVH(binding)
    }

    /**
     * getItem can return null for a placeholder, in which case the holder keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: EventVH, position: Int) {
        val event = getItem(position)
        if (event != null)
            holder.bindItem(event, clickAction)
    }
}

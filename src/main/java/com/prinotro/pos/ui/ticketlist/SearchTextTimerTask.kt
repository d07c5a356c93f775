package com.prinotro.pos.ui.ticketlist

import android.text.Editable
import java.util.TimerTask
import kotlinx.coroutines.launch

// Applies the typed search text as the name filter and refreshes the list
class SearchTextTimerTask internal constructor(private val activity: TicketListActivity, private val s: Editable?) : TimerTask() {
    override fun run() {
        activity.launch {
            val text = s.toString()
            // Empty text clears the name filter instead of filtering by an empty string.
            activity.filterName = if (text.isEmpty()) null else text
            activity.refresh()
        }
    }
}

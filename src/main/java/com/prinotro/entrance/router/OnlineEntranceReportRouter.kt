/*
 * Opens the entrance report filter screen for a result, passing the event, its session and any
 * current selection. The answer comes back to the given activity tagged with
 * REQUEST_REPORT_FILTER.
 */
package com.prinotro.entrance.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession

class OnlineEntranceReportRouter(private val activity : AppCompatActivity) {

    fun showFilter(event : Event, session : EventSession, selectedItem : String?) {
        try {
            val intent  = Intent(activity, Class.forName("com.prinotro.entrance.ui.filter.EntranceReportFilterActivity")).apply {
                putExtra("event", event)
                putExtra("eventSession", session)
                // A null or empty selection adds no "selectedItem" extra, so the filter screen
                // sees both cases the same way.
                selectedItem?.let {
                    if(it.isNotEmpty())
                        putExtra("selectedItem", it)
                }
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            // The result goes to the activity's onActivityResult with request code 1.
            activity.startActivityForResult(intent, REQUEST_REPORT_FILTER)
        } catch(e : ClassNotFoundException) {
            e.printStackTrace()
        }
    }
}

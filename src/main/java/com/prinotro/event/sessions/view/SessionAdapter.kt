/*
 * Feeds a list of EventSession rows to a RecyclerView, inflating one ListItemEventSessionBinding
 * per holder and handing each bound holder its session plus the shared click callback.
 */
package com.prinotro.event.sessions.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.database.event.entity.EventSession
import com.prinotro.event.databinding.ListItemEventSessionBinding

class SessionAdapter : RecyclerView.Adapter<SessionVH>() {

    private var sessionList: List<EventSession> = listOf()
    /**
     * Defaults to a no-op, so rows bound before setClickAction do nothing on tap.
     */
    private var clickAction: (EventSession) -> Unit = {}

    fun setItems(list: List<EventSession>) {
        // Swaps the list reference only, with no notify call; rows are read from it whenever the
        // RecyclerView next binds.
        this.sessionList = list
    }

    fun setClickAction(action: (EventSession) -> Unit) {
        this.clickAction = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionVH {
        return SessionVH(
            ListItemEventSessionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SessionVH, position: Int) {
        holder.bindItem(sessionList[position], clickAction)
    }

    override fun getItemCount() = sessionList.size
}

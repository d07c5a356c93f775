/*
 * Feeds a RecyclerView with a header row at position 0, then one row per guest, so adapter
 * positions are the items index plus one. The header shows the ticket count and either the sync
 * progress or the last update time, and each header setter redraws only position 0. When selection
 * is enabled, clicks toggle guests in selected and report the whole list, with this adapter's id,
 * through GuestListActions.onSelect. loadItems keeps an earlier selection only for guests whose
 * ticket code comes back.
 */
package com.prinotro.entrance.ui.guestlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.contains
import com.prinotro.entrance.R
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.ui.viewHolder.GuestVH

private const val TYPE_HEADER = 0

private const val TYPE_ITEM = 1

const val TYPE_EXTERNAL = 2

class GuestListAdapter(
    private val context: Context,
    private val actions: GuestListActions,
    private val permissions: UserPermissionHelper,
    private val canSelectItem: Boolean,
    val id: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<Guest> = mutableListOf()
    private var header: HeaderHolder? = null
    /**
     * Total shown in the header, set only by loadCount and separate from how many guests are
     * loaded.
     */
    private var itemCount = 0L
    /**
     * Held in seconds; zero makes the header show the not-updated text.
     */
    private var updatedAt = 0L
    /**
     * At 100 or above the header shows the update time instead of the progress.
     */
    private var syncProgress = 0

    var selected: MutableList<Guest> = mutableListOf()

    fun loadCount(count: Long) {
        itemCount = count
        notifyItemChanged(0)
    }

    fun loadItems(guests: List<Guest>) {
        items.clear()
        items.addAll(guests)

        if (canSelectItem) {
            // Keep only the new guests whose ticket code was already selected
            selected = guests.filter { ticket ->
                selected.contains { it.ticketCode == ticket.ticketCode }
            } as MutableList<Guest>

            // Reports the filtered selection on every load, even when it did not change.
            actions.onSelect(selected, id)
        }

        notifyDataSetChanged()
    }

    fun setUpdatedAt(updated: Long) {
        // Milliseconds become whole seconds, e.g. 1700000000123 becomes 1700000000.
        updatedAt = updated / 1000
        notifyItemChanged(0)
    }

    fun setSyncedProgress(progress: Int) {
        syncProgress = progress
        notifyItemChanged(0)
    }

    fun clear() {
        // Empties only the selection; the loaded guests stay.
        selected.clear()
        actions.onSelect(emptyList(), id)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val id = when (viewType) {
            TYPE_HEADER -> R.layout.header_guest_list
            TYPE_EXTERNAL -> R.layout.row_entrance_guest_item_external
            else -> R.layout.row_entrance_guest_item
        }
        val view = LayoutInflater.from(parent.context).inflate(id, parent, false)

        return if (viewType == TYPE_HEADER) HeaderHolder(context, view).also { header = it }
        else GuestVH(context, view, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) {
            (holder as HeaderHolder).apply {
                setCount(itemCount)

                when {
                    syncProgress >= 100 -> setUpdatedAt(updatedAt)
                    else -> setSyncProgress(syncProgress)
                }
            }
            return
        }

        // Subtracts one to skip the header, so position 1 binds items[0].
        val guest = items[position - 1]
        // Matches by Guest equality, while loadItems matches by ticket code.
        val isSelected = selected.contains(guest)

        (holder as GuestVH).apply {
            this.actions = this@GuestListAdapter.actions
            loadData(guest, permissions)

            // Refunded guests skip setSelected here and are also ignored by the click handler
            // below.
            if (!guest.refunded) {
                setSelected(isSelected, guest.external)
            }

            // isSelected is fixed at bind time; notifyItemChanged rebinds the row, so the next
            // click sees the new state.
            view.setOnClickListener {
                if (canSelectItem && !guest.refunded) {
                    if (isSelected) {
                        selected.remove(guest)
                    } else {
                        selected.add(guest)
                    }

                    actions.onSelect(selected, id)
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * The extra slot is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_HEADER
        return if (items[position - 1].external) TYPE_EXTERNAL else TYPE_ITEM
    }
}

/*
 * Renders one session node of a tree list. A session with a date shows its formatted date and
 * weekday in the event timezone. A session without one is labelled as a passport covering more
 * than one date. The row shows its quantity only when positive and points its arrow by open state.
 * Tapping the row asks the owner, through setOpen, to flip that state for the node's path.
 */
package com.prinotro.pos.ui.viewHolder

import android.content.Context
import android.view.View

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.design.helper.setVisible
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeVH
import com.prinotro.pos.R
import com.prinotro.pos.databinding.RowPosSessionBinding
import com.prinotro.pos.model.TicketList

class SessionVH(val context: Context, val view: View, private val eventTimezone: String, private val setOpen: (Boolean, List<String>) -> Unit) : TreeVH(view) {

    private val binding = RowPosSessionBinding.bind(view)

    /**
     * Set by loadItem and returned by getData, so reading it before the first load throws.
     */
    private lateinit var item: TreeData

    override fun getData(): TreeData {
        return item
    }

    override fun loadItem(data: TreeData) {
        item = data
        val session = data.obj as TicketList.Session
        // An empty dateTime is the case that gets the more-than-one-date and passport labels.
        if (session.dateTime.isNotEmpty()) {
            binding.txtDate.text = session.dateTime.changeDateFormat(newDateFormat = FormatDate.DEFAULT, timezone = eventTimezone)
            // Weekday name without the "-feira" suffix
            binding.txtName.text = session.dateTime.changeDateFormat(newDateFormat = FormatDate.WEEKDAY, timezone = eventTimezone)
                .removeSuffix("-feira").capitalize()
        } else {
            binding.txtDate.text = context.getString(R.string.more_than_one_date)
            binding.txtName.text = context.getString(R.string.passport)
        }
        // The text is set even when hidden, so a zero quantity stays hidden rather than showing 0.
        binding.txtQuantity.setVisible(session.quantity > 0)
        binding.txtQuantity.text = session.quantity.toString()

        val rowRotation = if (session.open) -90f else 90f
        binding.imgDropArrow.rotation = rowRotation
        // The click only reports the flipped value and the path, and the arrow changes only when
        // loadItem runs again with the new state.
        view.setOnClickListener {
            setOpen.invoke(!session.open, session.path())
        }
    }
}

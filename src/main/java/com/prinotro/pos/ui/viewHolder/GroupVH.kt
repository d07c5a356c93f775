/*
 * Binds a tree-list row for a ticket group, showing its name, a quantity badge and an arrow at -90
 * degrees when open or 90 when closed.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeVH
import com.prinotro.pos.databinding.RowPosGroupBinding
import com.prinotro.pos.model.TicketList

class GroupVH(
    val view: View,
    private val setOpen: (open: Boolean, path: List<String>) -> Unit
) : TreeVH(view) {

    private lateinit var item: TreeData

    private val binding = RowPosGroupBinding.bind(view)

    override fun getData() = item

    override fun loadItem(data: TreeData) {
        item = data

        val group = data.obj as TicketList.Group
        binding.txtName.text = group.name
        // A quantity of zero or less hides the badge, though its text is still set.
        binding.txtQuantity.visibility = if (group.quantity > 0) View.VISIBLE else View.GONE
        binding.txtQuantity.text = group.quantity.toString()
        binding.imgDropArrow.rotation = if (group.open) -90f else 90f

        // The tap sends the negation of the open value read at bind time, so the row must be
        // rebound after a change for the next tap to flip back.
        view.setOnClickListener {
            setOpen(!group.open, group.path())
        }
    }


}

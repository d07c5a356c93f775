/*
 * Binds a tree-list row for a ticket-by-type group: shows its name, turns the arrow icon 180
 * degrees when open, and on tap asks the owner to flip the group's state by path.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeVH
import com.prinotro.pos.databinding.RowSalesReportGroupBinding
import com.prinotro.pos.model.TicketByTypeList

class GroupTicketByTypeVH(
    val view: View,
    private val setOpen: (open: Boolean, path: List<String>) -> Unit
) : TreeVH(view) {

    private lateinit var item: TreeData

    private val binding = RowSalesReportGroupBinding.bind(view)

    override fun getData() = item

    override fun loadItem(data: TreeData) {
        item = data

        // The cast throws unless the tree data carries a TicketByTypeList.Group.
        val group = data.obj as TicketByTypeList.Group
        binding.groupName.text = group.name

        binding.icOpenItem.apply { rotation = if (group.open) 180f else 0f }

        view.setOnClickListener {
            setOpen(!group.open, group.path())
        }
    }


}

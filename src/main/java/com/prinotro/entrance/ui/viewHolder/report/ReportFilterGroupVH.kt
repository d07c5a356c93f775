/*
 * Drives one expandable, checkable group node in the report filter tree. loadItem unpacks the
 * node's FilterList.Group, draws its name, check state and arrow, and wires taps to the setOpen
 * and setSelected callbacks. getData rebuilds the node from the last bound group.
 */
package com.prinotro.entrance.ui.viewHolder.report

import android.view.View

import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeVH
import com.prinotro.design.ui.treeList.toData
import com.prinotro.entrance.databinding.RowEntranceReportFilterGroupBinding
import com.prinotro.entrance.model.data.FilterList

class ReportFilterGroupVH(
        val view: View,
        private val setOpen: ((Boolean, List<String>) -> Unit),
        private val setSelected: ((Boolean, FilterList.Group) -> Unit)
) : TreeVH(view) {

    private val binding = RowEntranceReportFilterGroupBinding.bind(view)

    /**
     * Set only by loadItem; calling getData first throws UninitializedPropertyAccessException.
     */
    private lateinit var group: FilterList.Group

    override fun getData(): TreeData {
        return group.toData()
    }

    override fun loadItem(data: TreeData) {
        group = data.obj as FilterList.Group

        binding.txtGroup.text = group.name
        // A selected value of 0 leaves the box unchecked; 1 or more checks it.
        val isSelected = group.selected > 0
        binding.checkbox.isChecked = isSelected
        // The arrow points down at 0° when open and turns to -90° when collapsed.
        binding.imgDropArrow.rotation = if (group.open) 0f else -90f

        binding.root.setOnClickListener {
            // Reads the group field at tap time and sends the opposite open state plus the group's
            // path.
            setOpen.invoke(!group.open, group.path())
        }

        binding.frameCheck.setOnClickListener {
            // isSelected is captured at bind time, so tapping a checked box sends false with the
            // group.
            setSelected.invoke(!isSelected, group)
        }
    }
}

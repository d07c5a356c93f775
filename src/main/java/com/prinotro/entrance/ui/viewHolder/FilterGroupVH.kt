/*
 * Binds one filter group row of a tree list. loadItem casts the node's payload to
 * FilterList.Group, shows its name, selected count, checkbox and arrow, and wires row and checkbox
 * clicks to the two callbacks. getData rebuilds TreeData from the stored group, so loadItem must
 * have run first.
 */
package com.prinotro.entrance.ui.viewHolder

import android.view.View
import androidx.core.view.isVisible
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeVH
import com.prinotro.design.ui.treeList.toData
import com.prinotro.entrance.databinding.RowEntranceGuestFilterGroupBinding
import com.prinotro.entrance.model.data.FilterList

class FilterGroupVH(
  val view: View,
  private val setOpen: (Boolean, List<String>) -> Unit,
  private val setSelected: (Boolean, FilterList.Group) -> Unit,
): TreeVH(view) {

  private val binding = RowEntranceGuestFilterGroupBinding.bind(view)
  private lateinit var group: FilterList.Group

  override fun getData(): TreeData {
    return group.toData()
  }

  override fun loadItem(data: TreeData) {
    group = data.obj as FilterList.Group

    binding.txtGroup.text = group.name

    // Selection state is captured at bind time and reused by the check toggle
    val isSelected = group.selected > 0
    binding.txtQuantity.isVisible = isSelected
    binding.txtQuantity.text = group.selected.toString()
    binding.checkbox.isChecked = isSelected

    // The arrow rests at 0° when the group is open and turns a quarter left when it is closed.
    binding.imgDropArrow.rotation = if (group.open) 0f else -90f

    view.setOnClickListener {
      setOpen(!group.open, group.path())
    }

    binding.frameCheck.setOnClickListener {
      setSelected(!isSelected, group)
    }
  }
}

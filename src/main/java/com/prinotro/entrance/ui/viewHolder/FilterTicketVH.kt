/*
 * Binds one ticket row of the filter tree: loadItem casts the node payload to FilterList.Ticket
 * and shows its name and check state, and getData rebuilds TreeData from it, so loadItem must run
 * first.
 */
package com.prinotro.entrance.ui.viewHolder

import android.view.View
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeVH
import com.prinotro.design.ui.treeList.toData
import com.prinotro.entrance.databinding.RowEntranceGuestFilterItemBinding
import com.prinotro.entrance.model.data.FilterList

class FilterTicketVH(
  val view: View,
  private val setSelected: (Boolean, FilterList.Ticket) -> Unit,
) : TreeVH(view) {

  private val binding = RowEntranceGuestFilterItemBinding.bind(view)
  private lateinit var ticket: FilterList.Ticket

  override fun getData(): TreeData {
    return ticket.toData()
  }

  override fun loadItem(data: TreeData) {
    ticket = data.obj as FilterList.Ticket
    binding.txtTicket.text = ticket.name
    binding.checkbox.isChecked = ticket.selected

    binding.root.setOnClickListener {
      // The checkbox is not toggled here; the callback only receives the requested state.
      setSelected(!ticket.selected, ticket)
    }
  }
}

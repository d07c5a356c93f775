/*
 * Shows a tree of filter rows, groups and tickets, in a RecyclerView and turns row clicks into a
 * selection sent back to the host. The adapter's generator builds a group or ticket view holder
 * per view type; group holders pass expand and collapse requests to openGroup. Clicks on the
 * selectable row type go through setSelectedItem, which updates the show-all checkbox and then
 * calls selectItem. The host must create the page through new() before rows are built, then push
 * data with setItemsInRecycler.
 */
package com.prinotro.entrance.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prinotro.backstage.base.helpers.RecyclerHelper
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.design.helper.setVisible
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeRecyclerAdapter
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.FragmentFilterPageBinding
import com.prinotro.entrance.databinding.RowEntranceReportFilterGroupBinding
import com.prinotro.entrance.databinding.RowEntranceReportFilterTicketBinding
import com.prinotro.entrance.model.data.FilterList
import com.prinotro.entrance.ui.viewHolder.FilterTicketVH
import com.prinotro.entrance.ui.viewHolder.report.ReportFilterGroupVH

class FilterPageFragment : Fragment() {

    private var _binding: FragmentFilterPageBinding? = null
    /**
     * Decides whether groups or tickets are selectable; it is read only when a row holder is
     * created, so holders built earlier keep their check frame visibility.
     */
    private var selectByGroup: Boolean = true
    private lateinit var openGroup: (Boolean, List<String>) -> Unit
    private lateinit var selectItem: (Boolean, String?) -> Unit
    private val mAdapter: TreeRecyclerAdapter = TreeRecyclerAdapter(
        generator = { viewType, parent ->
            // View type 0 is a group row, anything else is a ticket row
            when (viewType) {
                // Runs while the adapter creates holders, so it reads selectByGroup and the
                // callbacks as they stand at that moment.
                0 -> getGroupVH(parent)
                else -> getTicketVH(parent)
            }
        }
    )

    private fun getGroupVH(parent: ViewGroup): ReportFilterGroupVH {
        val binding = RowEntranceReportFilterGroupBinding.bind(
            layoutInflater.inflate(
                R.layout.row_entrance_report_filter_group,
                parent,
                false
            )
        )
        // Group rows show their check frame only in group mode, the opposite of ticket rows below,
        // so exactly one row type looks selectable.
        binding.frameCheck.visibility = if (selectByGroup.not()) View.GONE else View.VISIBLE

        return ReportFilterGroupVH(
            view = binding.root,
            setOpen = { status, path -> openGroup(status, path) },
        ) { open, group ->
            if (selectByGroup) {
                // The open flag is ignored; a group click selects the group's id only in group
                // mode and otherwise does nothing.
                setSelectedItem(group.id)
            }
        }
    }

    private fun getTicketVH(parent: ViewGroup): FilterTicketVH {
        val binding = RowEntranceReportFilterTicketBinding.bind(
            layoutInflater.inflate(
                R.layout.row_entrance_report_filter_ticket,
                parent,
                false
            )
        )
        // Ticket rows are selectable only when not selecting by group.
        binding.frameCheck.visibility = if (selectByGroup) View.GONE else View.VISIBLE

        return FilterTicketVH(
            view = binding.root,
        ) { select: Boolean, item: FilterList.Ticket ->
            if (selectByGroup.not()) {
                // Sent through setSelectedItem so a ticket pick with a non-empty id unchecks
                // show-all.
                setSelectedItem(item.id)
            }
        }
    }

    /**
     * Valid only from onCreateView on; setSelectedItem may come earlier and skips the checkbox.
     */
    private val binding: FragmentFilterPageBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFilterPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setKeyboardBehavior()
        setupRecycler()
        binding.showAllLayout.setVisible(selectByGroup)
        binding.showAllCheckbox.setOnClickListener {
            // Forced back to checked so tapping it can never clear it; the null id passed on means
            // no single item is chosen.
            binding.showAllCheckbox.isChecked = true
            selectItem(true, null)
        }
    }

    fun setSelectedItem(itemId: String?) {
        // A null or empty id checks show-all and any other id unchecks it; before the view exists
        // the checkbox step is skipped but selectItem still runs.
        _binding?.showAllCheckbox?.isChecked = itemId.isNullOrEmpty()
        selectItem(true, itemId)
    }

    private fun setKeyboardBehavior() {
        binding.filterRecycler.run {
            RecyclerHelper(this)
                .setScrollListener {
                    // Any scroll of the list hides the soft keyboard.
                    KeyboardHelper.dismiss(this@FilterPageFragment.context, binding.filterRecycler)
                }
        }
    }

    private fun setupRecycler() {
        binding.filterRecycler.adapter = mAdapter
    }

    fun setItemsInRecycler(items: List<TreeData>) {
        mAdapter.updateItems(items)
        // Rebinds every visible row after the items change.
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        fun new(
            openGroup: (Boolean, List<String>) -> Unit,
            selectItem: (Boolean, String?) -> Unit,
            selectByGroup: Boolean,
            restored: FilterPageFragment? = null
        ): FilterPageFragment =
            (restored ?: FilterPageFragment()).apply {
                // Must be built through new(): openGroup and selectItem are lateinit and set only
                // here, so an instance made any other way throws on the first row click and keeps
                // selectByGroup at true. A page the system recreated is passed in to get them again.
                this.openGroup = openGroup
                this.selectByGroup = selectByGroup
                this.selectItem = selectItem
            }
    }
}

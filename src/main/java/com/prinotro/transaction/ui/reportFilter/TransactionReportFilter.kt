/*
 * Lets the user pick which report statuses to filter by from a checkbox list, then hands the
 * chosen list to the router. onViewCreated wires the buttons, the router and the adapter, then
 * reads the status list from the arguments and pushes it into the adapter. The adapter holds that
 * same list object, so its check callback changes entries in place and reports back through
 * updateStatusList, which refreshes the clear button.
 */
package com.prinotro.transaction.ui.reportFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prinotro.backstage.base.helpers.contains
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.transaction.databinding.FragmentTransactionReportFilterBinding
import com.prinotro.transaction.helpers.setEnabledWhen
import com.prinotro.transaction.helpers.statusReportToList
import com.prinotro.transaction.model.data.StatusReport
import com.prinotro.transaction.router.TransactionReportFilterRouter

class TransactionReportFilter : Fragment() {

    private var _binding: FragmentTransactionReportFilterBinding? = null
    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!

    private lateinit var router: TransactionReportFilterRouter
    private lateinit var adapter: TransactionReportFilterAdapter
    private lateinit var statusReportList: List<StatusReport>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionReportFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutReportFilter.defineTopPadding(binding.layoutHeader)

        hideKeyboard()
        setButtons()
        setRouter()
        setupRecycler()
        // Must run before fillData, which reads the lateinit statusReportList.
        setData()
        fillData()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated, so statusReportList is already set; it brings the clear
        // button in line with the restored checkbox states.
        setupCleanButton()
    }

    private fun setupRecycler() {
        adapter = TransactionReportFilterAdapter { items -> updateStatusList(items) }
        binding.reportfilterRecycler.adapter = adapter
    }

    private fun setButtons() {
        binding.btnFilter.setOnClickListener {
            filter()
        }

        binding.btnClearFilters.setOnClickListener { filter(clearFilter = true) }
    }

    private fun filter(clearFilter: Boolean = false) {
        // Clearing sends a freshly built default list instead of the edited one; filtering sends
        // the list with its current checks.
        val list = if (clearFilter) { statusReportToList() } else { statusReportList }
        router.sendToFilter(list)
    }

    private fun setData() {
        // Falls back to the default status list when no non-empty list was passed in
        statusReportList = arguments?.getParcelableArrayList<StatusReport>("statusToFilter")?.takeIf {
            it.isNotEmpty()
        } ?: statusReportToList()
    }

    private fun hideKeyboard() {
        KeyboardHelper.dismiss(context, binding.layoutReportFilter)
    }

    private fun setRouter() {
        router = TransactionReportFilterRouter(this)
    }

    private fun fillData() {
        adapter.loadItems(statusReportList)
    }

    /**
     * Receives the adapter's own items list after a checkbox change, so the shared reference stays
     * the same and only the clear button needs refreshing.
     */
    private fun updateStatusList(items: List<StatusReport>) {
        statusReportList = items
        setupCleanButton()
    }

    private fun setupCleanButton() {
        // Enables Clear according to the helper's check for an entry with isSelected set.
        binding.btnClearFilters.setEnabledWhen(
            statusReportList.contains { it.isSelected },
        )
    }

}

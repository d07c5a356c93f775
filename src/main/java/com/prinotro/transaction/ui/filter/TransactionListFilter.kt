/*
 * Shows a checklist of transaction statuses and sends the chosen list back through the router.
 * onViewCreated runs its steps in order: the router and adapter are built before data loads.
 * setData then fills statusList, and fillData hands the adapter a sorted copy. Each checkbox
 * change comes back through updateStatusList, which replaces statusList with the adapter's list
 * and recomputes whether the clear button is enabled.
 */
package com.prinotro.transaction.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.helpers.contains
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.design.ui.button.DSButton
import com.prinotro.transaction.R
import com.prinotro.transaction.helpers.setEnabledWhen
import com.prinotro.transaction.helpers.transactionStatusToList
import com.prinotro.transaction.model.data.Status
import com.prinotro.transaction.router.TransactionListFilterRouter

class TransactionListFilter : Fragment() {

    private lateinit var statusList: List<Status>
    private lateinit var adapter: TransactionListFilterAdapter
    private lateinit var router: TransactionListFilterRouter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction_list_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ConstraintLayout>(R.id.layout_transaction_filter)!!
            .defineTopPadding(requireView().findViewById<ConstraintLayout>(R.id.layout_header)!!)

        hideKeyboard()
        setButtons()
        setRouter()
        setupRecycler()
        setData()
        fillData()
    }

    /**
     * This runs after onViewCreated, so statusList is already set; it recomputes the clear button
     * state after the views restore their saved state.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setupCleanButton()
    }

    private fun setupRecycler() {
        // Each checkbox change replaces statusList with the adapter's list, so the filter button
        // sends whatever the adapter last reported.
        adapter = TransactionListFilterAdapter(onSelect = { updateStatusList(it) })
        requireView().findViewById<RecyclerView>(R.id.transactionfilter_recycler)!!.adapter = adapter
    }

    private fun setButtons() {
        requireView().findViewById<DSButton>(R.id.btn_filter)!!.setOnClickListener {
            filter()
        }
        requireView().findViewById<DSButton>(R.id.btn_clear_filters)!!.setOnClickListener {
            filter(clearFilter = true)
        }
    }

    private fun filter(clearFilter: Boolean = false) {
        // Clearing sends the fresh list from transactionStatusToList and ignores the current
        // selections; otherwise statusList is sent as it stands.
        val statusToReturn = if (clearFilter) transactionStatusToList() else statusList
        router.sendToFilter(statusToReturn)
    }

    private fun setData() {
        // A missing arguments bundle, a missing key or an empty list all fall back to
        // transactionStatusToList().
        statusList = arguments?.getParcelableArrayList<Status>("statusToFilter").run {
            if (isNullOrEmpty()) transactionStatusToList() else this
        }
    }

    private fun hideKeyboard() {
        KeyboardHelper.dismiss(context, requireView().findViewById(R.id.layout_transaction_filter))
    }

    private fun setRouter() {
        router = TransactionListFilterRouter(this)
    }

    private fun fillData() {
        // Rows are sorted by the text of the string resource that each slug names, compared as
        // plain Strings. The sorted copy, not statusList, becomes the adapter's items until the
        // first checkbox change.
        adapter.loadItems(statusList.sortedBy {
            getString(it.slug)
        })
    }

    private fun updateStatusList(items: List<Status>) {
        statusList = items
        setupCleanButton()
    }

    private fun setupCleanButton() {
        // The clear button is enabled only while at least one status has isSelected set; when
        // every status is unselected it is disabled.
        requireView().findViewById<View>(R.id.btn_clear_filters)!!.setEnabledWhen(
            condition = statusList.contains { it.isSelected })
    }
}

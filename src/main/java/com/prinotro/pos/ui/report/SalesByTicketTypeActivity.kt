/*
 * Shows a report of sales grouped by ticket type as an expandable tree list, with a search field
 * to filter it. Intent extras supply the event, session and channel, which the view model uses to
 * load tickets. Results arrive through the view model's root list LiveData, which refills the
 * adapter and closes the progress dialog. Search text and group toggles both go back to the view
 * model, so every list change comes through that one observer.
 */
package com.prinotro.pos.ui.report

import android.app.AlertDialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.RecyclerHelper
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.backstage.base.util.ui.Watch
import com.prinotro.design.ui.editText.DSEditText
import com.prinotro.design.ui.treeList.TreeRecyclerAdapter
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ActivitySalesByTicketTypeBinding
import com.prinotro.pos.ui.viewHolder.GroupTicketByTypeVH
import com.prinotro.pos.ui.viewHolder.TicketByTypeVH
import com.prinotro.pos.viewModel.SalesByTicketTypeVM

class SalesByTicketTypeActivity : BaseActivity() {

    private lateinit var binding: ActivitySalesByTicketTypeBinding

    private lateinit var mAdapter: TreeRecyclerAdapter

    private var txtWatcherSearch: Watch? = null

    private lateinit var viewModel: SalesByTicketTypeVM

    private var alertDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null

    private var eventCurrency: String? = null

    private lateinit var eventId: String
    private lateinit var sessionId: String
    private lateinit var channel: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesByTicketTypeBinding.inflate(layoutInflater)
        setupActivity(binding.root)
        binding.view.defineTopPadding(binding.viewTitle)

        alertDialog = AlertBuilder(this).create()
        progressDialog = ProgressDialog(alertDialog)

        // The order matters: setupData must fill the ids before setupViewModel reads them, and the
        // adapter must exist before the observer calls updateItems.
        setupData()
        setupViewModel()
        setupAdapter()
        setupObserver()
        setupWatcher()
    }

    private fun setupData() {
        // Currency may be null and is passed as is to every ticket row.
        eventCurrency = intent.getStringExtra("eventCurrency")
        eventId = intent.getStringExtra("eventId") ?: return
        sessionId = intent.getStringExtra("sessionId") ?: return
        channel = intent.getStringExtra("channel") ?: return
    }

    private fun setupViewModel() {
        // This dialog stays open until the first list reaches the observer in setupObserver.
        progressDialog?.show()

        val factory = ViewModelProvider.AndroidViewModelFactory(application)

        viewModel = ViewModelProvider(this, factory)[SalesByTicketTypeVM::class.java]
        viewModel.setData(eventId, sessionId)
        viewModel.getTicketsFromDB(channel)
    }

    /**
     * View type 0 is a group row, any other type is a ticket row.
     */
    private fun setupAdapter() {
        mAdapter = TreeRecyclerAdapter { viewType, parent ->
            if (viewType == 0) return@TreeRecyclerAdapter getGroupVH(parent)
            return@TreeRecyclerAdapter getTicketVH(parent)
        }

        binding.recyclerTickets.adapter = mAdapter
    }

    private fun setupObserver() {
        viewModel.getRootList().observe(this) {
            mAdapter.updateItems(it)
            // This runs on every list update, so it also closes the dialog again after each search
            // reload.
            progressDialog?.hide()
        }
    }

    private fun setupWatcher() {
        txtWatcherSearch = Watch(binding.txtSearchTicket.editText) {
            // Each text change reloads with the typed text for the same channel; the new list
            // comes back through the root list observer.
            viewModel.getTicketsFromDB(channel, it)
        }

        // A touch on the background clears the search field's focus; returning true marks the
        // touch as handled.
        binding.view.setOnTouchListener { view, event ->
            if (view !is DSEditText) {
                binding.txtSearchTicket.editText.clearFocus()
            }

            true
        }

        // Scrolling the list also clears the search field's focus.
        RecyclerHelper(binding.recyclerTickets)
            .setScrollListener { binding.txtSearchTicket.editText.clearFocus() }
    }

    private fun getGroupVH(parent: ViewGroup) = GroupTicketByTypeVH(
        layoutInflater.inflate(R.layout.row_sales_report_group, parent, false)
    ) { isOpen, info ->
        viewModel.setNodeOpen(isOpen, info)
    }

    private fun getTicketVH(parent: ViewGroup) = TicketByTypeVH(
        this,
        layoutInflater.inflate(R.layout.row_ticket_by_type, parent, false),
        eventCurrency
    )
}

/*
 * Lets the user pick one group or ticket item to filter an entrance report for an event session,
 * then returns that choice to the calling screen. Two filter pages share one view model: both
 * forward folder opening and item selection to it, and both receive its root list. The search
 * field and the tab changes set the view model's search text and search type. onCreate runs in a
 * fixed order: intent data first, because the view model needs the session id, then the pages,
 * because the tab adapter and the list observers use them.
 */
package com.prinotro.entrance.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.observeOnce
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.ui.Watch
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.ActivityEntranceReportFilterBinding
import com.prinotro.entrance.helpers.addSelectorListener
import com.prinotro.entrance.ui.report.adapters.FilterReportTabAdapter
import com.prinotro.entrance.viewModel.filter.EntranceReportFilterVM

class EntranceReportFilterActivity : BaseActivity() {

    private lateinit var viewModel: EntranceReportFilterVM
    private lateinit var binding: ActivityEntranceReportFilterBinding
    private var event: Event? = null
    private lateinit var session: EventSession
    private lateinit var filterByGroupFragment: FilterPageFragment
    private lateinit var filterByTicketFragment: FilterPageFragment
    /**
     * Last item picked on either page, first taken from the intent's "selectedItem" extra; the
     * confirm button returns it, and it can be null.
     */
    private var selectedItem: String? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEntranceReportFilterBinding.inflate(layoutInflater)
        setupActivity(binding.root)
        setupData()
        setupViewModels()
        setupFragments()
        setupTabLayout()
    }

    private fun setupFragments() {
        filterByGroupFragment = FilterPageFragment.new({ isOpen, path ->
            viewModel.open(path, isOpen)
        }, { _, item ->
            selectedItem = item
            // A null item reaches the view model as an empty string, while selectedItem keeps the
            // null.
            viewModel.select(item ?: "")
        }, true, restoredPage(0))
        
        
        filterByTicketFragment = FilterPageFragment.new({ isOpen, path ->
            viewModel.open(path, isOpen)
        }, { _, item ->
            selectedItem = item
            viewModel.select(item ?: "")
        }, false, restoredPage(1))
        
        // Confirm sends RESULT_OK with the current selectedItem under "selectedItem", even when it
        // is null, and closes the screen.
        binding.btnConfirm.setOnClickListener {
            Intent().run {
                putExtra("selectedItem", selectedItem)
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }

    // After a recreation the pager shows the pages the system restored under these tags, not new ones
    private fun restoredPage(position: Int) = supportFragmentManager
        .findFragmentByTag("android:switcher:${binding.viewPager.id}:$position") as? FilterPageFragment

    private fun setupTabLayout() {
        val tabAdapter = FilterReportTabAdapter(supportFragmentManager)
        tabAdapter.addFragment(filterByGroupFragment, getString(R.string.tab_group))
        tabAdapter.addFragment(filterByTicketFragment, getString(R.string.tab_ticket))

        binding.viewPager.adapter = tabAdapter
        binding.tabbar.setupWithViewPager(binding.viewPager)
        binding.tabbar.addSelectorListener {
            // Position 0 is the group tab; any other position switches the hint and search type to
            // ticket.
            binding.txtSearch.hint = getString(if (it == 0) R.string.search_group_caps else R.string.search_ticket_caps)
            viewModel.setSearchType(if (it == 0) "group" else "ticket")
        }
    }

    private fun setupData() {
        event = intent.getParcelableExtra("event")?: return
        session = intent.getParcelableExtra("eventSession")?: return
        // An incoming selection replaces selectedItem only when the extra is present.
        val selectedItem = intent?.extras?.getString("selectedItem")
        if (selectedItem != null) {
            this.selectedItem = selectedItem
        }
    }

    private fun setupViewModels() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(EntranceReportFilterVM::class.java)
        
        viewModel.setData(session.id.toString(), this)
        
        // Each new root list is pushed to both pages.
        viewModel.getRoot().list.observe(this){
            // The group tab leaves out external entries
            filterByGroupFragment.setItemsInRecycler(it.filterNot { i -> i.path.contains("external") })
            filterByTicketFragment.setItemsInRecycler(it)
        }
        // observeOnce marks the incoming selection on the group page only for the first list that
        // arrives, once items exist to mark.
        viewModel.getRoot().list.observeOnce(this) {
            filterByGroupFragment.setSelectedItem(this.selectedItem)
        }
        // Every edit of the search text is sent to the view model.
        Watch(binding.txtSearch.editText) {
            viewModel.setSearch(it)
        }
    }
    
}

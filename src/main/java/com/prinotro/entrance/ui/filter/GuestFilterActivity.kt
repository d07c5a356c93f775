/*
 * Shows a searchable, expandable list of filter groups and tickets for one event session, where
 * the user selects tickets and can mark or clear all of them. onCreate reads the event and session
 * from the intent, then sets up the list, the view model, the buttons and the search field in that
 * order. Row callbacks forward open and selection changes to GuestFilterVM, and its list LiveData
 * is pushed back into the adapter. The count observers keep totalCount and fullySelected in step,
 * which decides the mark-all label and action.
 */
package com.prinotro.entrance.ui.filter

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.backstage.base.util.ui.Watch
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.design.ui.treeList.TreeRecyclerAdapter
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.ActivityEntranceGuestFilterBinding
import com.prinotro.entrance.ui.viewHolder.FilterGroupVH
import com.prinotro.entrance.ui.viewHolder.FilterTicketVH
import com.prinotro.entrance.viewModel.filter.GuestFilterVM

class GuestFilterActivity : BaseActivity() {

    private lateinit var binding: ActivityEntranceGuestFilterBinding

    private lateinit var viewModel: GuestFilterVM
    /**
     * View type 0 builds a group row and every other type builds a ticket row. Their callbacks
     * read viewModel when they fire, so they rely on setupViewModel having run.
     */
    private val mAdapter = TreeRecyclerAdapter { viewType, parent ->
        when(viewType) {
            0 -> getGroupVH(parent)
            else -> getTicketVH(parent)
        }
    }

    /**
     * True when the selected count equals totalCount. The mark-all button sends its negation, so a
     * full selection is cleared and anything less selects all.
     */
    private var fullySelected: Boolean = false
    private var mEventId: String = ""
    private var mSessionId: String = ""
    /**
     * Stays 0 until the count LiveData first emits, so a selected count of 0 arriving before that
     * marks the list as fully selected.
     */
    private var totalCount: Int = 0

    private fun getGroupVH(parent: ViewGroup) : FilterGroupVH {
        val view = layoutInflater.inflate(R.layout.row_entrance_guest_filter_group, parent, false)
        return FilterGroupVH(view, { isOpen, pos ->
            viewModel.open(pos, isOpen)
        }, { isSelected, list ->
            viewModel.selectAll(list, isSelected)
        })
    }

    private fun getTicketVH(parent: ViewGroup) : FilterTicketVH {
        val view = layoutInflater.inflate(R.layout.row_entrance_guest_filter_item, parent, false)
        return FilterTicketVH(view) { isSelected, list ->
            viewModel.select(list, isSelected)
        }
    }

    //region activity
    override fun onCreate(savedInstanceState: Bundle?) {
        // If the "event" or "session" extra is missing, super.onCreate is still called before
        // finish and return. The session id is kept as a string.
        binding = ActivityEntranceGuestFilterBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        (intent.getParcelableExtra<Event>("event")
            ?: run { super.onCreate(savedInstanceState); finish(); return }).also { mEventId = it.id }
        (intent.getParcelableExtra<EventSession>("session")
            ?: run { super.onCreate(savedInstanceState); finish(); return }).also { mSessionId = it.id.toString() }

        setupList()
        setupViewModel()
        setupButtons()
        setupTextWatcher()
        // On the normal path super.onCreate runs after all setup. On the early-exit paths it is
        // called inside the run block instead, so each path calls it once.
        super.onCreate(savedInstanceState)
    }

    private var txtWatcherSearch: Watch? = null
    override fun onDestroy() {
        super.onDestroy()
        // Null when onCreate exited before setupTextWatcher.
        txtWatcherSearch?.remove()
    }
    //endregion

    // region setup
    private fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.list.adapter = mAdapter
    }

    private fun setupTextWatcher() {
        txtWatcherSearch = Watch(binding.txtSearch.editText) {
            viewModel.filter(it)
        }

        binding.txtSearch.setActionListener {
            KeyboardHelper.dismiss(this, binding.txtSearch.editText)
        }

        binding.txtSearch.setFocusChangeListener {
            // While the search field has focus, the overlay sits over the screen and catches the
            // next tap.
            binding.tapOverlay.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.txtSearch.editText.setOnClickListener { binding.tapOverlay.visibility = View.VISIBLE }

        // ACTION_DOWN hides the keyboard and the overlay. Returning true consumes every touch, so
        // that tap does not reach views below.
        binding.tapOverlay.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    KeyboardHelper.dismiss(this, binding.txtSearch)
                    v.visibility = View.GONE
                }
            }
            true
        }

    }

    private fun setupButtons() {
        binding.btnMarkAll.setOnClickListener { viewModel.selectAllAsync(!fullySelected) }
        binding.btnConfirm.setOnClickListener { finish() }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(GuestFilterVM::class.java)
        viewModel.setData(mEventId, mSessionId, this)

        viewModel.list.observe(this, Observer {
            mAdapter.updateItems(it)
        })

        viewModel.getCount().observe(this, Observer {
            totalCount = it
        })

        // The label compares against whatever totalCount holds now, so a selected count that
        // arrives before the total uses the older value.
        viewModel.getSelectedCount().observe(this, Observer {
            setupCheckButton(it)
        })
    }

    private fun setupCheckButton(it: Int) {
        // With totalCount 5, a selected count of 5 gives "clear", while 3 gives "mark all".
        val textId = if (it == totalCount) R.string.clear else R.string.mark_all
        fullySelected = it == totalCount
        binding.btnMarkAll.text = getString(textId)
    }

    //endregion

}

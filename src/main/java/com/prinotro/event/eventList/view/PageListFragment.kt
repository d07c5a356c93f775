/*
 * Hosts the paged event list and switches between the list and an empty view whenever the
 * adapter's pages update. The adapter lives as long as the fragment, while the view binding exists
 * only from onCreateView to onDestroyView. Callers set the click action, push PagingData through
 * setItems and can scroll back to the top.
 */
package com.prinotro.event.eventList.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.helpers.setScrollListener
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.setVisible
import com.prinotro.event.databinding.FragmentPageListBinding

class PageListFragment : Fragment() {

    companion object {
        fun new() = PageListFragment()
    }

    private var binding: FragmentPageListBinding? = null

    private val listAdapter = PageListAdapter().apply {
        // Emptiness is read each time the shown pages change, so it follows the list on screen.
        addOnPagesUpdatedListener { showEmptyListWhenIsEmpty(itemCount <= 0) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPageListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here lets the old RecyclerView be
        // released.
        binding?.recyclerEventList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    fun setFragmentActions(clickEventCardAction: (event: Event) -> Unit) {
        listAdapter.setOnClickAction(clickEventCardAction)
    }

    /**
     * Jumping to row 1 first keeps the smooth scroll to a single row even from far down. The
     * method returns null once the view is gone.
     */
    fun smoothScrollToTop(): RecyclerView? {
        val recycler = binding?.recyclerEventList
        recycler?.scrollToPosition(1)
        recycler?.smoothScrollToPosition(0)
        return recycler
    }

    /**
     * submitData suspends while this PagingData is being collected, so it must be called from a
     * coroutine that can stay suspended.
     */
    suspend fun setItems(eventList: PagingData<Event>) {
        listAdapter.submitData(eventList)
    }

    private fun setupRecyclerView() {
        // With the item animator removed, page updates redraw rows without change animations.
        binding?.recyclerEventList?.itemAnimator = null
        binding?.recyclerEventList?.adapter = listAdapter
        // Any scroll of the list dismisses the soft keyboard.
        binding?.recyclerEventList?.setScrollListener { KeyboardHelper.dismiss(context, view) }
    }

    /**
     * Does nothing when the view is gone, since binding is then null.
     */
    private fun showEmptyListWhenIsEmpty(isEmpty: Boolean) {
        binding?.run {
            emptyListView.setVisible(isEmpty)
            recyclerEventList.setVisible(!isEmpty)
        }
    }
}

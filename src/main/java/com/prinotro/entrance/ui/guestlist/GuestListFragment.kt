/*
 * One page of the guest list: a swipe-to-refresh RecyclerView whose adapter and callbacks are
 * injected by new. Its data setters forward to that adapter and do nothing while it is null. Swipe
 * refresh and reaching the bottom of the list call back into GuestListActions; the bottom callback
 * passes the adapter's id. Scroll state is saved into the arguments bundle on detach, read back on
 * attach, and applied to the layout manager once the list is set up in onActivityCreated.
 */
package com.prinotro.entrance.ui.guestlist

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.prinotro.backstage.base.helpers.RecyclerHelper
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.entrance.databinding.FragmentListBinding
import com.prinotro.entrance.model.entity.Guest

class GuestListFragment: Fragment() {

    private var _binding: FragmentListBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding: FragmentListBinding get() = _binding!!

    private var title: String = ""
    private var refresh: SwipeRefreshLayout? = null

    private var actions: GuestListActions? = null
    private var adapter: GuestListAdapter? = null

    private var recyclerState: Parcelable? = null

    fun loadItems(items: List<Guest>) = adapter?.loadItems(items)

    fun loadCount(count: Long) = adapter?.loadCount(count)

    /**
     * Returns the adapter's own selection list, not a copy.
     */
    fun getSelected() = adapter?.selected ?: emptyList()

    fun clear() = adapter?.clear()

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String = title

    fun setUpdated(updated: Long) = adapter?.setUpdatedAt(updated)

    fun setProgress(progress: Int) = adapter?.setSyncedProgress(progress)

    fun setRefreshing(isRefreshing: Boolean) {
        refresh?.isRefreshing = isRefreshing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentListBinding.inflate(inflater, container, false).apply {
            refresh = swipeRefresh
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        context?.let {
            refresh?.setColorSchemeColors(
                ResourcesHelper(requireContext()).getAttrColor(ResourcesHelper.TypeColor.PRIMARY)
            )
        }

        // A pull gesture asks the host to reload; setRefreshing clears the spinner.
        refresh?.apply { setOnRefreshListener { actions?.refreshList() } }

        binding.list.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }

            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = this@GuestListFragment.adapter
            // Reapplies the state read in onAttach, because the binding does not exist yet at that
            // point.
            recyclerState?.let { layoutManager?.onRestoreInstanceState(it) }

            RecyclerHelper(this).bottomReached { reached ->
                if (reached) actions?.onBottomReached(this@GuestListFragment.adapter?.id ?: 0)
            }
        }

        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so the restore here only applies if a binding survived from
        // earlier.
        getRecyclerStateInstance()
    }

    override fun onDetach() {
        super.onDetach()
        saveRecyclerStateInstance()
    }

    private fun saveRecyclerStateInstance() {
        recyclerState = binding.list.layoutManager?.onSaveInstanceState()
        // Written into arguments so the state outlives the view and is found again on the next
        // attach.
        arguments?.putParcelable("list_state", recyclerState)
    }

    private fun getRecyclerStateInstance() {
        recyclerState = arguments?.getParcelable("list_state")
        _binding?.list?.layoutManager?.onRestoreInstanceState(recyclerState)
    }

    companion object {
        /**
         * Adapter and actions live only in fields, not in arguments, so an instance built without
         * this method has neither and its setters do nothing.
         */
        fun new(
            title: String,
            actions: GuestListActions,
            adapter: GuestListAdapter
        ): GuestListFragment {
            val fragment = GuestListFragment()
            fragment.title = title
            fragment.actions = actions
            fragment.adapter = adapter
            fragment.arguments = Bundle()
            // Keeps this instance, with its injected adapter and callbacks, across configuration
            // changes.
            fragment.retainInstance = true
            return fragment
        }
    }
}

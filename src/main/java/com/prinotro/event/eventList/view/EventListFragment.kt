/*
 * Shows events in two tabbed pages, future and past, with a text filter, pull-to-refresh and a
 * sync status area. The fragment builds its view model from the event database, a repository and a
 * worker. It then passes filter text, refresh gestures and card taps either to the view model or
 * to the router. Flows and LiveData from the view model drive the page items, the progress
 * indicator, snackbars and alerts. Observers launch UI work on a MainScope that lives until
 * onDestroy, while flow collection is tied to the view lifecycle.
 */
package com.prinotro.event.eventList.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.pluralFormat
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.backstage.base.util.ui.Watch
import com.prinotro.database.event.EventDatabase
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.SnackbarHelper
import com.prinotro.event.R
import com.prinotro.event.databinding.FragmentEventListBinding
import com.prinotro.event.eventList.helpers.setActionOnSelection
import com.prinotro.event.eventList.model.RequestStatus
import com.prinotro.event.eventList.model.repository.EventListRepository
import com.prinotro.event.eventList.router.EventListRouter
import com.prinotro.event.eventList.viewModel.EventListVM
import com.prinotro.event.eventList.viewModel.EventListVMFactory
import com.prinotro.event.eventList.worker.EventListWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EventListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle;
     * every access uses safe calls and does nothing then.
     */
    private var binding: FragmentEventListBinding? = null

    private var filterTextWatcher: Watch? = null
    private var syncLayout: SyncLayoutBehavior? = null

    /**
     * Both pages are created once with this fragment and survive view recreation;
     * setupPageFragments attaches the card click action again each time the view is created.
     */
    internal val futureEventsFragment = PageListFragment.new()
    internal val pastEventsFragment = PageListFragment.new()

    /**
     * Lazy, so the snackbar host is read from whichever binding exists at first access and kept
     * afterwards.
     */
    private val snackbarHelper: SnackbarHelper by lazy {
        SnackbarHelper(binding?.coordinatorSnackbar, context)
    }
    private val alertHelper: AlertHelper by lazy {
        AlertHelper(requireContext())
    }

    /**
     * Exceptions reported by the router are forwarded to the view model's logThrownException.
     */
    internal val router: EventListRouter by lazy {
        EventListRouter(activity) { exception ->
            viewModel.logThrownException(throwable = exception)
        }
    }

    private val preferencesHelper: PreferencesHelper by lazy {
        PreferencesHelper(context?.applicationContext)
    }
    /**
     * Unlike viewLifecycleOwner's scope, this scope is cancelled only in onDestroy, so its
     * coroutines can run while binding is null and rely on the safe calls.
     */
    private val mainScope = MainScope()

    /**
     * The factory lambda runs on first access to viewModel and calls requireContext, so that
     * access must happen while attached; the view model and its worker share the same IO
     * dispatcher and repository.
     */
    internal val viewModel: EventListVM by viewModels {
        val ioDispatcher = Dispatchers.IO
        val db = EventDatabase.getDatabase(requireContext())
        val repository = EventListRepository(
            db.eventDao(),
            db.eventSessionDao()
        )
        EventListVMFactory(
            preferencesHelper,
            ioDispatcher,
            repository,
            db,
            EventListWorker(preferencesHelper, ioDispatcher, repository)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEventListBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The view model decides whether to invoke the callback; when it does, the router opens
        // check-in with the event and session it supplies.
        viewModel.checkIfCheckInIsLocked { event, session ->
            router.showCheckIn(event, session)
        }

        // Order matters: pages get their click action before the adapter hosts them, and
        // setupViews creates syncLayout before the observers call it; otherwise those calls are
        // skipped by the null-safe operator.
        setupPageFragments()
        setupTabBar()
        setupViews()
        setupObservers()
        setupFilterTextComponents()

        // LiveData observers deliver only once the view is started, which is after this method, so
        // a pending sync status can replace this default text.
        binding?.layoutSync?.txtSyncProgress?.text = getString(R.string.txt_filter_default)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removing the watcher before dropping the binding stops filter edits from reaching the
        // view model once the view is gone.
        filterTextWatcher?.remove()
        binding = null
    }

    private fun setupPageFragments() {

        val fragmentList = listOf(futureEventsFragment, pastEventsFragment)

        fragmentList.forEach {
            it.setFragmentActions(::eventCardClickAction)
        }
    }

    private fun setupTabBar() {


        // The pages are hosted in this fragment's child fragment manager.
        val sectionsPagerAdapter = childFragmentManager.let {
            TabBarAdapter(it).apply {
                addFragment(futureEventsFragment, getString(R.string.future_events))
                addFragment(pastEventsFragment, getString(R.string.past_events))
            }
        }
        binding?.viewPager?.let {
            it.adapter = sectionsPagerAdapter
        }

        binding?.tabLayout?.apply {
            // The first lambda hides the keyboard and the second gets the tab; position 0 scrolls
            // the future list to the top, while any other position, or a null tab, scrolls the
            // past list.
            setActionOnSelection({
                KeyboardHelper.dismiss(this.context, this)
            }) { tab ->
                if (tab?.position == 0) {
                    futureEventsFragment.smoothScrollToTop()
                } else {
                    pastEventsFragment.smoothScrollToTop()
                }
            }
            // Tabs are built from the pager's adapter, so the adapter must already be set above.
            setupWithViewPager(binding?.viewPager)
            binding?.eventListFragment?.let { it.defineTopPadding(this) }
        }
    }

    private fun setupViews() {
        binding?.swipeRefreshList?.apply {
            setColorSchemeColors(
                ResourcesHelper(context).getAttrColor(
                    ResourcesHelper.TypeColor.PRIMARY
                )
            )
            // The spinner started by the gesture is stopped later in setSyncTextOnAllFragments,
            // when a sync status or a connection error arrives.
            setOnRefreshListener {
                viewModel.tryEventListRemoteSync()
            }
            isEnabled = true
        }

        // Recreated on every view creation around the current sync layout; partial-sync mode
        // changes are reported back through setSyncModeChangesUpdate.
        syncLayout = SyncLayoutBehavior(
            preferencesHelper,
            alertHelper,
            binding?.layoutSync,
            mainScope,
            viewModel::setSyncModeChangesUpdate
        )
    }

    private fun setupObservers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the unfinished block for an older list when a newer one
            // arrives; hiding the progress runs as a child coroutine on Main.
            viewModel.futureEvents.collectLatest {
                launch(Dispatchers.Main) {
                    binding?.searchProgress?.visibility = View.GONE
                }
                futureEventsFragment.setItems(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pastEvents.collectLatest {
                launch(Dispatchers.Main) {
                    binding?.searchProgress?.visibility = View.GONE
                }
                pastEventsFragment.setItems(it)
            }
        }

        viewModel.connectionError.observe(viewLifecycleOwner) {
            // Only true acts; false is ignored.
            if (!it) return@observe
            val message = getString(R.string.no_internet_connection)
            val text = viewModel.createLastSyncText(context)
            mainScope.launch {
                showSnackAlert(message)
                setSyncTextOnAllFragments(text)
                binding?.searchProgress?.visibility = View.GONE
            }
        }

        viewModel.enablePartialSync.observe(viewLifecycleOwner) {
            if (!it) return@observe
            syncLayout?.enablePartialSyncFeature()
        }

        viewModel.sync.observe(viewLifecycleOwner) {
            mainScope.launch {
                // Started shows progress, Loading shows the plural percent text, and Finished or
                // Created restore the last-sync text and hide progress.
                when (it) {
                    is RequestStatus.Started -> {
                        binding?.searchProgress?.visibility = View.VISIBLE
                    }
                    is RequestStatus.Loading -> {
                        setSyncTextOnAllFragments(
                            it.syncPercent.pluralFormat(
                                requireContext(),
                                R.string.sync_info_plural
                            )
                        )
                    }
                    is RequestStatus.Finished, is RequestStatus.Created -> {
                        val text = viewModel.createLastSyncText(context)
                        setSyncTextOnAllFragments(text)
                        binding?.searchProgress?.visibility = View.GONE
                    }
                }
            }
        }

        viewModel.syncInProgress.observe(viewLifecycleOwner) { isInProgress ->
            val restartSync: () -> Unit = { viewModel.syncEventListWithRemote() }
            // False restarts the sync at once; true asks first, with OK restarting and Cancel
            // leaving the running sync alone.
            if (!isInProgress) {
                restartSync()
                return@observe
            }
            val title = getString(R.string.sync_in_progress)
            val message = getString(R.string.sync_restart)
            showAlert(title, message, restartSync, showNegativeAction = true)
        }
    }

    /**
     * Every status text update also ends the pull-to-refresh spinner.
     */
    internal fun setSyncTextOnAllFragments(text: String) {
        syncLayout?.setSyncProgressText(text)
        binding?.swipeRefreshList?.isRefreshing = false
    }

    /**
     * Visible only when the filter has at least one character; a null binding or text gives false,
     * which hides the button.
     */
    private fun setClearButtonVisibility(fragment: EventListFragment) {
        val hasFilter = fragment.binding?.txtFilter?.text?.isNotEmpty() == true
        fragment.binding?.btnClear?.isVisible = hasFilter
    }

    private fun setupFilterTextComponents() {

        // Each text change searches, updates the clear button and shows progress; either events
        // flow hides the progress again when it emits.
        filterTextWatcher = Watch(binding?.txtFilter) {
            viewModel.search(it)
            setClearButtonVisibility(this@EventListFragment)
            binding?.searchProgress?.visibility = View.VISIBLE
        }

        binding?.btnClear?.setOnClickListener {
            binding?.txtFilter?.text?.clear()
        }
    }

    /**
     * Returns the launched Job; after onDestroy cancels mainScope, no new click is routed.
     */
    internal fun eventCardClickAction(event: Event) = mainScope.launch {
        router.showEventOptions(event)
    }

    /**
     * Returns a lambda; the access-denied alert appears only when it is invoked.
     */
    private fun AccessDeniedAction(): () -> Unit = {
        val title = getString(R.string.access_denied)
        val message = getString(R.string.no_permission_for_feature)
        showAlert(title, message)
    }

    private fun showPosAction(event: Event): () -> Unit = {
        router.showPOS(event)
    }

    private fun showAlert(
        title: String,
        message: String,
        action: (() -> Unit)? = null,
        showNegativeAction: Boolean = false
    ) {
        // The Cancel label is passed only when showNegativeAction is true, otherwise null.
        val negativeButtonText = if (showNegativeAction) R.string.cancel else null
        alertHelper.simpleAlert(
            title = title,
            message = message,
            positiveLabel = R.string.ok,
            negativeLabel = negativeButtonText,
            positiveAction = action
        ).show()
    }

    internal fun showSnackAlert(message: String) {
        // Anchored to the fragment's root layout; nothing appears if the binding is gone or the
        // helper returns null.
        binding?.eventListFragment?.let {
            val snackbar = snackbarHelper.createCustomSnackbar(
                view = it,
                title = getString(R.string.ops),
                message = message
            )
            snackbar?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels coroutines still pending from observers and card clicks, which may have outlived
        // the view.
        mainScope.cancel()

    }
}

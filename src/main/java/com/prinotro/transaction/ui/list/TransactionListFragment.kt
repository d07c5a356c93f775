/*
 * Shows a searchable, filterable, pull-to-refresh list of transactions for the event and session
 * passed in the activity intent. onViewCreated runs the setup steps in a fixed order. setupInfos
 * builds the shared request, setupFilters writes the selected statuses into it, and setupObservers
 * sends the first fetch and binds view-model LiveData to the views. After that, the search watcher
 * and pull-to-refresh change the same request and send it again. Two flags, searchFlag and
 * connectionErrorFlag, decide together whether the result count is shown.
 */
package com.prinotro.transaction.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prinotro.backstage.base.helpers.fasterSmoothScroll
import com.prinotro.backstage.base.helpers.getDisplayDate
import com.prinotro.backstage.base.helpers.setScrollListener
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.backstage.base.util.ui.Watch
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.design.helper.SnackbarHelper
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.Transactions
import com.prinotro.transaction.helpers.setHidden
import com.prinotro.transaction.model.data.Status
import com.prinotro.transaction.model.data.Transaction
import com.prinotro.transaction.router.TransactionListRouter
import com.prinotro.transaction.viewModel.TransactionListVM
import java.text.MessageFormat
import com.prinotro.transaction.R
import com.prinotro.transaction.databinding.FragmentTransactionListBinding

class TransactionListFragment : Fragment() {

    /**
     * Tapping a row hands that transaction to showTransactionDetails.
     */
    private val adapter by lazy {
        TransactionListAdapter {
            showTransactionDetails(it)
        }
    }
    /**
     * A footer placed after the rows in the ConcatAdapter; isSearching switches its loading state
     * on and off.
     */
    private val loadingAdapter by lazy {
        LoadingAdapter()
    }

    private lateinit var router: TransactionListRouter
    private lateinit var resHelper: ResourcesHelper
    private lateinit var snackbarHelper: SnackbarHelper

    private var refresh: SwipeRefreshLayout? = null
    private lateinit var binding: FragmentTransactionListBinding

    /**
     * Stays null when there is no activity or application; every use goes through ?., so in that
     * case nothing is fetched or observed.
     */
    private var viewModel: TransactionListVM? = null

    private var event: Event? = null
    private var session: EventSession? = null
    /**
     * Set by the search watcher before it sends a request and cleared when a page arrives; while
     * it is true and a search is running, the count is hidden.
     */
    private var searchFlag: Boolean = false
    /**
     * Holds the last hasNoConnection value, so the count stays hidden while offline.
     */
    private var connectionErrorFlag: Boolean = false
    /**
     * Holds the statuses received from arguments; the filter screen gets them back so it can show
     * the current selection.
     */
    private var statuslist: List<Status> = emptyList()

    /**
     * The single request object; the filters, the search term and every refresh change or resend
     * this same instance.
     */
    private lateinit var request: Transactions

    /**
     * Kept only so that onDestroy can detach it from the search field.
     */
    private var txtWatcherSearch: Watch? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        snackbarHelper = SnackbarHelper(container, context)
        binding = FragmentTransactionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resHelper = ResourcesHelper(context)
        router = TransactionListRouter(this)

        // Order matters: request must exist before setupFilters and setupObservers read it, and
        // viewModel before setupObservers uses it.
        setupBehaviors()
        setupInfos()
        setupToolbar()
        setupFilters()
        setupViewModel()
        setupRecycler()
        setupObservers()
        setupWatcher()
        setHideKeyboardListener()
    }

    override fun onDestroy() {
        super.onDestroy()

        txtWatcherSearch?.remove()
    }

    private fun setupBehaviors() {
        binding.toolbar.setOnClickListener {
            binding.transactionlistRecycler.run {
                // Targets position itemCount of the list adapter, one past its last row. With 20
                // transactions that is position 20, the loading footer's slot in the
                // ConcatAdapter.
                fasterSmoothScroll(this@TransactionListFragment.adapter.itemCount)
            }
        }

        binding.transactionlistRecycler.run {
            setScrollListener {
                KeyboardHelper.dismiss(this@TransactionListFragment.context, binding.transactionlistRecycler)
            }
        }

        binding.btnClear.setOnClickListener {
            binding.edtSearch.text.clear()
        }

        binding.btnFilter.setOnClickListener {
            router.showFilter(statuslist)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setEvent(event)
        binding.toolbar.setPadding(binding.layoutTransactionList)
        // Falls back to an empty subtitle when there is no session.
        binding.toolbar.setSubtitle(session?.getDisplayDate(context) ?: "")

        binding.toolbar.setOnClickListener {
            binding.transactionlistRecycler.run {
                fasterSmoothScroll(this@TransactionListFragment.adapter.itemCount)
            }
        }
    }

    private fun setupInfos() {
        // Without both the event and its session no request is built
        event = activity?.intent?.getParcelableExtra<Event>("event") ?: return
        session = activity?.intent?.getParcelableExtra<EventSession>("eventSession") ?: return

        val eventId = event?.id
        val token = PreferencesHelper.getToken(context)
        // Pairs the stored token with the event id; setupFilters and the search watcher add status
        // and term to this request later.
        request = Transactions(token, eventId)
    }

    private fun setupFilters() {
        val statuses = arguments?.getParcelableArrayList<Status>("statusToFilter")

        // With no statuses passed in, statuslist stays empty and request.status is not touched.
        if (statuses.isNullOrEmpty()) return

        statuslist = statuses

        val filteredStatuses = statuslist.filter { it.isSelected }

        if (filteredStatuses.isEmpty()) {
            request.status = null
            return
        }

        // For example, selected statuses A and C give "A,C".
        val formattedStatus: String = filteredStatuses.joinToString(",") {
            it.name
        }

        request.status = formattedStatus
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = activity?.application?.let { application ->
            ViewModelProvider(
                this, ViewModelProvider.AndroidViewModelFactory(application)
            )[TransactionListVM::class.java]
        }
    }

    private fun setupRecycler() {
        refresh = binding.transactionlistRefresh

        // Without the refresh layout, the recycler gets no layout manager, divider or adapter.
        if (refresh == null) return

        binding.transactionlistRecycler?.run {
            layoutManager = LinearLayoutManager(refresh?.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }

        binding.transactionlistRecycler?.run {
            addItemDecoration(
                DividerItemDecoration(refresh?.context, DividerItemDecoration.VERTICAL)
            )
        }

        refresh?.run {
            setColorSchemeColors(resHelper.getAttrColor(ResourcesHelper.TypeColor.ACCENT))

            setOnRefreshListener {
                refresh()
            }
        }

        // Rows come first and the loading footer last, so the spinner appears below the list.
        val concatAdapter = ConcatAdapter(adapter, loadingAdapter)

        binding.transactionlistRecycler?.run {
            adapter = concatAdapter
        }
    }

    private fun showTransactionDetails(transaction: Transaction?) {
        // Hides the keyboard before navigating to the details screen.
        KeyboardHelper.dismiss(context, binding.edtSearch)
        router.showTransactionDetails(event, transaction)
    }

    private fun setupObservers() {
        // Sent before the observers are attached; LiveData hands the latest value to each new
        // observer, so an early result is still shown.
        viewModel?.getTransactions(request)

        viewModel?.run {
            isSearching()?.observe(viewLifecycleOwner) {
                loadingAdapter.setLoading(it)
                binding.txtSync.setHidden(!it)
                // The count is hidden when offline, or when a new search typed by the user is
                // still loading.
                binding.txtTransactionCount.setHidden(connectionErrorFlag || (searchFlag && it))
            }

            getError().observe(viewLifecycleOwner) {
                showSnackAlert(it)
            }

            tokenExpired()?.observe(viewLifecycleOwner) {
                // An expired token logs the user out.
                if (it) LogoutHandler.getInstance().logout(context, true, activity)
            }

            hasNoConnection()?.observe(viewLifecycleOwner) {
                connectionErrorFlag = it
                if (it) {
                    // Clearing the text as well keeps an old total from coming back if the view is
                    // shown again.
                    binding.txtTransactionCount.setHidden()
                    binding.txtTransactionCount.text = ""
                    showSnackAlert(
                        APIError.Builder().setMessage(
                            resources.getString(com.prinotro.backstage.base.R.string.no_internet_connection)
                        ).build()
                    )
                }
            }

            pagedTransactions?.observe(viewLifecycleOwner) {
                // A page has arrived, so this stops the pull-to-refresh spinner, ends the search
                // state, replaces every item and redraws the whole list.
                refresh?.isRefreshing = false
                searchFlag = false
                adapter.run {
                    setItems(it)
                    notifyDataSetChanged()
                }
            }

            getTotalResults().observe(viewLifecycleOwner) {
                // The plural pattern is filled with the total number of results.
                binding.txtTransactionCount.text =
                    MessageFormat.format(getString(R.string.total_results_plural), it)
            }
        }
    }

    private fun setupWatcher() {
        // Runs on each text change, so each change sends a new request carrying the current term
        // together with any status filter.
        txtWatcherSearch = Watch(binding.edtSearch) { item ->
            binding.btnClear.setHidden(item.isEmpty())
            request.term = item

            searchFlag = true

            refresh()
        }
    }

    private fun setHideKeyboardListener() {
        // Hides the keyboard and scrolls to the end of the list, the same target as in
        // setupBehaviors.
        binding.toolbar.setOnClickListener {
            KeyboardHelper.dismiss(context, binding.edtSearch)
            binding.transactionlistRecycler.fasterSmoothScroll(adapter.itemCount)
        }

        // Tapping the info area only hides the keyboard.
        binding.layoutInfos.setOnClickListener {
            KeyboardHelper.dismiss(context, binding.edtSearch)
        }

        binding.transactionlistRecycler.run {
            setScrollListener {
                KeyboardHelper.dismiss(this@TransactionListFragment.context, binding.edtSearch)
            }
        }
    }

    private fun refresh() {
        // Sends the shared request again, carrying whatever term and status it holds right now.
        viewModel?.sendNewRequest(request)
    }

    private fun showSnackAlert(error: APIError) {
        // Shows a snackbar with the error's title and message, but only when the helper returns
        // one.
        snackbarHelper.createCustomSnackbar(
            binding.layoutTransactionList, error.title, error.message
        )?.show()
    }
}

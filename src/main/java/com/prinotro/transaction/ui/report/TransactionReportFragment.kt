/*
 * Shows a transaction report for one event: it fetches report rows and daily summaries through the
 * view model, lists the status rows in a recycler and draws one line-chart series per status.
 * onViewCreated sets up helpers, the view model, views, the event header and the status filter,
 * then calls refreshData. Both the period spinner and a finished load call setInfo, which redraws
 * the chart from the shared summary, statusReportList and the two axis lists. setupInfos builds
 * request, so it runs before the first refreshData.
 */
package com.prinotro.transaction.ui.report

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.CalendarHelper
import com.prinotro.backstage.base.helpers.contains
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.getReportSyncDate
import com.prinotro.backstage.base.helpers.setupPrinotroDefaults
import com.prinotro.backstage.base.helpers.clearData
import com.prinotro.backstage.base.helpers.showDataList
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransactionReport
import com.prinotro.transaction.R
import com.prinotro.transaction.databinding.FragmentTransactionReportBinding
import com.prinotro.transaction.helpers.IMAGE_BLUR_RADIUS
import com.prinotro.transaction.helpers.REPORT_PERIOD_FIFTEEN_DAY
import com.prinotro.transaction.helpers.REPORT_PERIOD_ONE_DAY
import com.prinotro.transaction.helpers.REPORT_PERIOD_SEVEN_DAY
import com.prinotro.transaction.helpers.REPORT_PERIOD_THIRDY_DAY
import com.prinotro.transaction.helpers.ReportItem
import com.prinotro.transaction.helpers.periodReportToList
import com.prinotro.transaction.helpers.statusReportToList
import com.prinotro.transaction.helpers.generateYAxisForStatus
import com.prinotro.transaction.model.data.StatusReport
import com.prinotro.transaction.model.data.SummaryReport
import com.prinotro.transaction.router.TransactionReportRouter
import com.prinotro.transaction.viewModel.TransactionReportVM
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.BlurTransformation
import java.util.Locale

class TransactionReportFragment : Fragment() {
    private var _binding: FragmentTransactionReportBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if used while _binding is null, so it is
     * only safe between onCreateView and view teardown.
     */
    private val binding get() = _binding!!

    private lateinit var resHelper: ResourcesHelper
    private lateinit var alertDialog: AlertDialog
    private lateinit var alert: AlertHelper
    private lateinit var event: Event
    private lateinit var request: TransactionReport

    /**
     * Set in setInfo: true when no status is selected, in which case every status is charted.
     */
    private var showAllStatus = false

    private var progressDialog: ProgressDialog? = null
    private var viewModel: TransactionReportVM? = null

    internal lateinit var router: TransactionReportRouter
    private val adapter = TransactionReportAdapter()

    private var calendarHelper = CalendarHelper()

    private var summary: List<SummaryReport> = emptyList()
    private var statusReportList: List<StatusReport> = emptyList()

    /**
     * Full dates used to look up summary values per status; filled together with xAxisChart, so
     * both lists keep the same length and order.
     */
    private val xAxis = arrayListOf<String>()
    /**
     * Short date labels drawn under the chart, index-aligned with xAxis.
     */
    private val xAxisChart = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTransactionReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            layoutTransactionReport.defineTopPadding(includeToolbar.layoutToolbar)
        }

        alert = AlertHelper(requireContext())
        resHelper = ResourcesHelper(context)
        router = TransactionReportRouter(this)

        alertDialog = AlertBuilder(context).create()
        // The progress dialog wraps the single alert dialog created just above, so show and hide
        // act on that one dialog.
        progressDialog = ProgressDialog(alertDialog)

        with(binding.lineChart) { setupPrinotroDefaults() }

        setupViewModel()

        setupViews()
        setupInfos()
        setupFilter()

        refreshData()
    }

    private fun setupViewModel() {
        // Stays null when the fragment has no activity; every later use goes through ?., so
        // loading is then skipped.
        viewModel =
            activity?.application?.let { app ->
                val factory = ViewModelProvider.AndroidViewModelFactory(app)
                // Scoped to this fragment, so the same view model instance is returned across
                // configuration changes.
                ViewModelProvider(this, factory)[TransactionReportVM::class.java]
            }
    }

    private fun setupViews() {
        with(binding) {
            transactionreportRecycler.adapter = adapter

            transactionreportRefresh.apply {
                setOnRefreshListener {
                    refreshData()
                }

                setColorSchemeColors(resHelper.getAttrColor(ResourcesHelper.TypeColor.ACCENT))
            }

            spnPeriod.apply {
                setItems(periodReportToList(this@TransactionReportFragment.context))
                setListeners { position ->
                    lineChart.clearData()
                    // Spinner position mapped to the number of days shown on the chart
                    val daysToMinus = listOf(
                        REPORT_PERIOD_ONE_DAY,
                        REPORT_PERIOD_SEVEN_DAY,
                        REPORT_PERIOD_FIFTEEN_DAY,
                        REPORT_PERIOD_THIRDY_DAY
                    )
                    // Positions outside the four known periods are ignored, which leaves the chart
                    // cleared and the axes unchanged.
                    if (position < daysToMinus.size && position >= 0) {
                        generateXAxis(daysToMinus[position])
                        setInfo()
                    }
                }
            }

            btnFilter.setOnClickListener {
                router.showFilter(statusReportList)
            }
        }
    }

    /**
     * Adds one entry per value from daysToMinus down to 0, so 7 gives 8 entries and 0 gives 1.
     * Each entry reads fullDate and smallDate after calendarHelper.minusDays(days).
     */
    private fun generateXAxis(daysToMinus: Int) {
        xAxis.clear()
        xAxisChart.clear()
        for (days in daysToMinus downTo 0) {
            calendarHelper.minusDays(days)
            xAxis.add(calendarHelper.fullDate)
            xAxisChart.add(calendarHelper.smallDate)
        }
    }

    private fun setupInfos() {
        // Returns early when the activity intent has no "event" extra, leaving the header and
        // request unset.
        event = activity?.intent?.getParcelableExtra("event") ?: return

        with(binding) {
            includeToolbar.txtEventName.text = event.name
            // Locale.ROOT keeps the ID text independent of the device locale.
            includeToolbar.txtEventId.text = String.format(Locale.ROOT, "ID %s", event.id)
            includeToolbar.txtSubtitle.text = getString(R.string.all_sessions)

            val transformation = BlurTransformation(context, IMAGE_BLUR_RADIUS)
            Picasso.get()
                .load(event.defaultPoster)
                .placeholder(com.prinotro.backstage.base.R.drawable.default_poster_white)
                .transform(transformation)
                .into(includeToolbar.imgEventPoster)
        }

        request =
            TransactionReport(
                event.id.toInt(),
                token = PreferencesHelper.getToken(context),
            )
    }

    private fun setupFilter() {
        // A status list passed in the fragment arguments under "statusToFilter" replaces the
        // default list from statusReportToList, keeping its selection flags.
        arguments?.getParcelableArrayList<StatusReport>("statusToFilter")?.let {
            statusReportList = it
        } ?: run { statusReportList = statusReportToList() }
    }

    private fun refreshData() {
        progressDialog?.show()

        // Four callbacks follow the request. The first receives the report rows and summaries. The
        // second receives an APIError. The third builds a no-connection error. The fourth logs the
        // user out. Both error paths show an alert whose button leaves the screen.
        viewModel?.getTransactionReport(request, { list, summaryList ->
            progressDialog?.hide()

            val defaultList =
                listOf(
                    ReportItem.TOTAL_TRANSACTIONS,
                    ReportItem.DECLINED_TRANSACTIONS,
                    ReportItem.CONVERSION,
                )
            // Total, declined and conversion rows are dropped, so only per-status rows reach the
            // recycler.
            val onlyStatusItems = list.filterNot { report -> defaultList.contains(report.item) }
            adapter.loadItems(onlyStatusItems)

            summary = summaryList

            binding.updated.text = getReportSyncDate(requireContext())

            // Stops the pull-to-refresh spinner started by the swipe gesture.
            binding.transactionreportRefresh.isRefreshing = false

            // Redraws the chart with the new summary, using whatever period axes are currently
            // set.
            setInfo()
        }, {
            progressDialog?.hide()
            showAlert(it) {
                router.goBack()
            }
        }, {
            progressDialog?.hide()
            val error =
                APIError.Builder().setMessage(
                    resources.getString(com.prinotro.backstage.base.R.string.no_internet_connection),
                ).build()
            showAlert(error) {
                router.goBack()
            }
        }, {
            LogoutHandler.getInstance().logout(context, true, activity)
        })
    }

    private fun setInfo() {
        binding.lineChart.data?.clearValues()

        // Uses the imported predicate form of contains. With three statuses and none selected, all
        // three are charted and selectedCount is 0. With one selected, only that one is charted
        // and selectedCount is 1.
        showAllStatus = !statusReportList.contains { it.isSelected }
        val selectedCount = statusReportList.count { it.isSelected }

        statusReportList.mapNotNull { item ->
            if (item.isSelected || showAllStatus) {
                val resColor = resHelper.getColorHelper(item.status.getColor())
                // Each kept status becomes a pair of its y values, computed over the full-date
                // axis from summary, and its resolved color.
                generateYAxisForStatus(xAxis, item.status, summary) to resColor
            } else {
                null
            }
        }.also {
            // The last argument is true only when exactly one status is selected.
            binding.lineChart.showDataList(xAxisChart, it, selectedCount == 1)
        }
    }

    /**
     * The alert's button callback runs action. Both error paths in refreshData pass router.goBack.
     */
    private fun showAlert(
        error: APIError,
        action: () -> Unit,
    ) = alert.simpleAlert(error.title, error.message) { action() }.show()
}

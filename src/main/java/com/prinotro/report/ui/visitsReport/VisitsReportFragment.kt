/*
 * Shows a visits report for one event as a list of visit counts and a line chart over a selectable
 * span of recent days. onViewCreated builds the helpers, wires the view model, list, swipe
 * refresh, axis and tabs, reads the event from the activity intent into a request, then fetches. A
 * successful fetch fills the adapter, keeps the summary and redraws the chart, while failures show
 * an alert that closes the activity. Tab changes only move sublistIndex and redraw from the kept
 * summary, without a new request.
 */
package com.prinotro.report.ui.visitsReport

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.CalendarHelper
import com.prinotro.backstage.base.helpers.clearData
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.getReportSyncDate
import com.prinotro.backstage.base.helpers.setupPrinotroDefaults
import com.prinotro.backstage.base.helpers.showData
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.report.R
import com.prinotro.report.databinding.FragmentVisitsReportBinding
import com.prinotro.report.helpers.addNewTab
import com.prinotro.report.helpers.addSelectorListener
import com.prinotro.report.helpers.generateYAxisForVisits
import com.prinotro.report.helpers.requestFrom30Days
import com.prinotro.report.helpers.requestToToday
import com.prinotro.report.model.data.VisitsSummary
import com.prinotro.report.router.VisitsReportRouter
import com.prinotro.report.viewModel.VisitsReportVM
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.VisitsReport
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.BlurTransformation

internal class VisitsReportFragment : Fragment() {

    private var _binding: FragmentVisitsReportBinding? = null
    /**
     * Throws while _binding is null, so it is only usable once onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!

    private lateinit var resHelper: ResourcesHelper
    private lateinit var alertDialog: AlertDialog
    private lateinit var alert: AlertHelper

    private var progressDialog: ProgressDialog? = null
    private var viewModel: VisitsReportVM? = null
    lateinit var router: VisitsReportRouter

    private lateinit var event: Event
    private lateinit var request: VisitsReport

    private val adapter = VisitsReportAdapter()
    private var calendarHelper = CalendarHelper()
    private var summary = listOf<VisitsSummary>()
    private val xAxis = ArrayList<String>()
    private val xAxisChart = ArrayList<String>()
    /**
     * This is the start index into the 31-entry axis lists, and the chart shows entries
     * sublistIndex through 30. A value of 23 gives 8 points, 15 gives 16 and 0 gives all 31, and
     * the initial 23 matches the first tab.
     */
    private var sublistIndex = 23

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVisitsReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutVisitsReport.defineTopPadding(binding.includeToolbar.layoutToolbar)

        alert = AlertHelper(requireContext())
        resHelper = ResourcesHelper(context)
        router = VisitsReportRouter(this)
        alertDialog = AlertBuilder(context).create()
        progressDialog = ProgressDialog(alertDialog)

        binding.lineChart.setupPrinotroDefaults()

        // Order matters: setupInfos must run before refreshData, which reads the request it
        // assigns, and generateXAxis must fill the axis lists before any setInfo call.
        setupViewModel()
        setupRecycler()
        setupSwipeRefresh()
        generateXAxis()
        setupTabbar()
        setupInfos()
        refreshData()
    }

    private fun setupViewModel() {
        // Scoped to this fragment through the application-based factory; it stays null without an
        // attached activity, so each use goes through ?.
        viewModel = activity?.application?.let {
            val factory = ViewModelProvider.AndroidViewModelFactory(it)
            ViewModelProvider(this, factory).get(VisitsReportVM::class.java)
        }
    }

    private fun setupRecycler() {
        binding.visistsreportRecycler.adapter = adapter
    }

    private fun setupSwipeRefresh() {
        binding.visitsreportRefresh.apply {
            // A pull reruns the same fetch with the request built in setupInfos.
            setOnRefreshListener { refreshData() }
            setColorSchemeColors(resHelper getAttrColor ResourcesHelper.TypeColor.ACCENT)
        }
    }

    private fun setupTabbar() {
        binding.tabbar addNewTab R.string.days_7
        binding.tabbar addNewTab R.string.days_15
        binding.tabbar addNewTab R.string.days_30
        // Maps the tab position to a start index, and an unknown position keeps the current one.
        // The redraw reuses the stored summary and makes no request.
        binding.tabbar addSelectorListener { index ->
            sublistIndex =
                    when (index) {
                        0 -> 23
                        1 -> 15
                        2 -> 0
                        else -> sublistIndex
                    }

            setInfo()
        }
    }

    private fun setupInfos() {
        activity?.intent?.let { intent ->
            event = intent.getParcelableExtra("event") ?: return
            binding.includeToolbar.txtEventName.text = event.name
            binding.includeToolbar.txtEventId.text = String.format("ID %s", event.id)
            binding.includeToolbar.txtSubtitle.text = getString(R.string.all_sessions)

            // Load event poster as header background
            if (event.defaultPoster != null) {
                // Blurs the poster with radius 15, and the placeholder shows until the image
                // loads.
                val transformation = BlurTransformation(context, 15)
                Picasso.get()
                        .load(event.defaultPoster)
                        .placeholder(com.prinotro.backstage.base.R.drawable.default_poster_white)
                        .transform(transformation)
                        .into(binding.includeToolbar.imgEventPoster)
            }

            // Built once here and reused by every refresh, including swipe refresh.
            request =
                    VisitsReport(
                            id = event.id,
                            token = PreferencesHelper.getToken(context),
                            from = requestFrom30Days(),
                            to = requestToToday()
                    )
        }
    }

    private fun refreshData() {
        progressDialog?.show()
        // On success the rows go to the adapter, the summary is kept for later tab changes and the
        // chart is redrawn. Both error paths hide the progress dialog and show an alert whose
        // action is router.goBack, and the connection error gets a message from the no-internet
        // string.
        viewModel?.getVisitsReport(
                request = request,
                onSuccess = { data, visitsSummary ->
                    progressDialog?.hide()
                    binding.visitsreportRefresh.isRefreshing = false

                    adapter loadItems data
                    summary = visitsSummary
                    binding.updated.text = getReportSyncDate(requireContext())
                    setInfo()
                },
                onError = { error ->
                    progressDialog?.hide()
                    showAlert(error) { router.goBack() }
                },
                onConnectionError = {
                    progressDialog?.hide()
                    val error =
                            APIError.Builder()
                                    .setMessage(
                                            resources.getString(
                                                    com.prinotro.backstage.base.R.string
                                                            .no_internet_connection
                                            )
                                    )
                                    .build()
                    showAlert(error) { router.goBack() }
                }
        ) }

    private fun generateXAxis() {
        xAxis.clear()
        xAxisChart.clear()

        // index runs from 30 down to 0, so each list gets 31 entries in that order, a count that
        // setInfo's subList(sublistIndex, 31) depends on.
        for (index in 30 downTo 0) {
            calendarHelper.minusDays(index)
            xAxis.add(calendarHelper.fullDate)
            xAxisChart.add(calendarHelper.smallDate)
        }
    }

    private fun setInfo() {
        binding.lineChart.apply {
            clearData()
            // The label picks the fragment's full-date list over any xAxis reachable through the
            // chart receiver of apply. The generated list must hold at least 31 values for the
            // subList call, and the chart then gets the matching slice of short dates.
            val data =
                    generateYAxisForVisits(this@VisitsReportFragment.xAxis, summary)
                            .subList(sublistIndex, 31)
            val xAxis = xAxisChart.subList(sublistIndex, 31)
            showData(xAxis, data)
        }
    }

    private fun showAlert(error: APIError, action: () -> Unit) {
        // Title and message come straight from the APIError.
        alert.simpleAlert(title = error.title, message = error.message, action = action).show()
    }
}

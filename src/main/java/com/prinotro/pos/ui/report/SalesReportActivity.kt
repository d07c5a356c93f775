/*
 * Shows a sales report for one event session: headline totals, a pie chart and legend of ticket
 * types, and a daily line chart of tickets or revenue. onCreate runs the setup steps in a fixed
 * order: the event and session come from the intent before the router and view model use them, and
 * the view model exists before the tab bars and spinner, whose listeners query it. The view
 * model's LiveData observers copy the dashboard and timeline into fields, and the chart methods
 * draw from those fields. Tab and spinner changes update the channel, chart modes or period, then
 * either re-query the view model or only redraw from stored data.
 */
package com.prinotro.pos.ui.report

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.animateFloat
import com.prinotro.backstage.base.helpers.animateInt
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.collapse
import com.prinotro.backstage.base.helpers.expand
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.getCurrency
import com.prinotro.backstage.base.helpers.getDisplayDate
import com.prinotro.backstage.base.helpers.getLocalFormat
import com.prinotro.backstage.base.helpers.getSyncDate
import com.prinotro.backstage.base.helpers.hide
import com.prinotro.backstage.base.helpers.isVisible
import com.prinotro.backstage.base.helpers.percentOf
import com.prinotro.backstage.base.helpers.setup
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.helpers.setupPrinotroDefaults
import com.prinotro.backstage.base.helpers.show
import com.prinotro.backstage.base.helpers.showData
import com.prinotro.backstage.base.helpers.toDate
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.backstage.base.util.UIHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.design.helper.setVisible
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ActivitySalesReportBinding
import com.prinotro.pos.helpers.CHART_REVENUE_MODE
import com.prinotro.pos.helpers.CHART_TICKETS_MODE
import com.prinotro.pos.helpers.addSelectorListener
import com.prinotro.pos.helpers.addTab
import com.prinotro.pos.viewModel.SalesReportVM
import java.util.Date

class SalesReportActivity : BaseActivity() {

    /**
     * Chooses which half of each day's (tickets, revenue) pair the line chart plots.
     */
    private var lineChartMode: Int = CHART_TICKETS_MODE
    /**
     * Number of days in the timeline, counting today; the spinner sets it to 2, 7, 15 or 30.
     */
    private var timelinePeriod: Int = 2

    /**
     * Keyed by date in SEARCH_DATE format, valued (tickets sold, revenue); replaced by a sorted
     * map on each timeline emission.
     */
    private var lineChartData = mutableMapOf<String, Pair<Int, Float>>()

    private lateinit var router: SalesReportRouter
    private lateinit var binding: ActivitySalesReportBinding
    private lateinit var viewModel: SalesReportVM
    private lateinit var session: EventSession
    private lateinit var mAdapter: TicketsAdapter
    private lateinit var uiHelper: UIHelper

    private var alertDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null

    private lateinit var event: Event

    /**
     * Null means all channels and is sent as "todas"; tab positions 1 and 2 set "online" and
     * "offline".
     */
    private var channel: String? = null

    /**
     * The report fields keep the last values shown, so the next animation starts from them and the
     * pie chart computes shares from them.
     */
    private var pieChartMode: Int = CHART_TICKETS_MODE
    /**
     * Includes freepasses, unlike the dashboard's own sold count.
     */
    private var reportTotalQuantitySold: Int = 0
    private var reportTotalSales: Float = 0F
    private var reportAverageTickets: Float = 0F
    private var reportPartialRevenue: Float = 0F
    private var reportTicketTypes: List<TicketsSalesReport> = listOf()

    /**
     * Lets the empty view appear only once the dashboard download has reported completion.
     */
    private var finishDashboardDownload: Boolean = false

    private lateinit var pieChartColors: IntArray

    private lateinit var revenueTabName: String
    private lateinit var ticketsTabName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySalesReportBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        uiHelper = UIHelper(this)

        alertDialog = AlertBuilder(this).create()
        // The progress dialog wraps the same alert dialog that onDestroy dismisses.
        progressDialog = ProgressDialog(alertDialog)

        binding.toolbar.setPadding(binding.view)

        setupResources()
        setupData()
        setupRouter()
        setupSpinner()
        setupViewModels()
        setupAdapters()
        setupChannelTabBar()
        setupChartTabBar()
        setupSalesFlowTabBar()
        setupObservers()
        binding.chartSales.setupPrinotroDefaults()

        binding.btnSalesReportInfo.setOnClickListener {
            uiHelper.showErrorDialog(getString(R.string.partial_revenue_info))
        }

        binding.viewOpenSalesByType.setOnClickListener {
            router.goToTicketByType(channel ?: "todas")
        }

        binding.viewChartDetails.setOnClickListener {
            router.goToChartDetails(channel ?: "todas")
        }

    }

    override fun onDestroy() {
        alertDialog?.dismiss()
        super.onDestroy()
    }

    private fun setupResources() {
        pieChartColors = resources.getIntArray(com.prinotro.backstage.base.R.array.pie_chart_colors)
        ticketsTabName = getString(R.string.tab_tickets)
        revenueTabName = getString(R.string.tab_revenue)
    }

    private fun setupObservers() {
        viewModel.updatedAt.observe(this, { date ->
            val last = date.toDate()
            binding.txtReportUpdated.text = getSyncDate(this, last)
        })

        viewModel.onFinishDownload.observe(this, { finished ->

            finishDashboardDownload = finished

            // On false the progress dialog stays up and the dashboard is not reloaded.
            if (!finished) return@observe

            progressDialog?.hide()

            updateDashboard()

        })

        viewModel.onFinishTimelineDownload.observe(this, { success ->
            if (!success) return@observe
            updateSalesTimeline()
        })

        viewModel.sessionDashboard.observe(this, { pair ->

            val dashboard = pair?.first

            // && binds tighter than ||, so the empty path runs when the pair or dashboard is null,
            // or when the new sold count and the previously shown total are both 0. If 10 tickets
            // were shown and the new count is 0, it continues and animates down to 0.
            if (pair == null || dashboard == null || dashboard.totalQuantitySold == 0 && reportTotalQuantitySold == 0) {

                if (finishDashboardDownload) {
                    showEmptyView()
                }

                return@observe
            }

            // Destructures the pair into the dashboard and the per-type ticket list.
            pair.let { (_, tickets) ->

                showEmptyView(false)

                reportTicketTypes = tickets
                reportTotalSales = dashboard.totalSales ?: 0F

                val ticketsSold = dashboard.totalQuantitySold ?: 0
                val totalTickets = ticketsSold + (dashboard.totalFreepass ?: 0)
                val partialRevenue = dashboard.partialRevenue ?: 0F

                // Guards the division: 1500 in sales over 30 tickets gives 50, while zero tickets
                // gives 0 rather than a division by zero.
                val averageTicket = if (reportTotalSales == 0F || ticketsSold == 0) 0F else reportTotalSales / ticketsSold

                // Each animation runs from the previously stored value to the new one; the fields
                // are updated afterwards so the next emission animates onward from here.
                binding.lblTotalTickets.animateInt(reportTotalQuantitySold, totalTickets, { newValue ->
                    binding.lblTotalTickets.text = newValue.getLocalFormat()
                })

                binding.lblAverageTicket.animateFloat(reportAverageTickets, averageTicket, { newValue ->
                    binding.lblAverageTicket.text = newValue.getCurrency(event.acceptedCurrencies)
                })

                binding.lblPartialRevenue.animateFloat(reportPartialRevenue, partialRevenue, { newValue ->
                    binding.lblPartialRevenue.text = newValue.getCurrency(event.acceptedCurrencies)
                })

                reportPartialRevenue = partialRevenue
                reportAverageTickets = averageTicket
                reportTotalQuantitySold = totalTickets

                // The visibility checks stop the collapse or expand from repeating on every
                // emission with the same state.
                if (totalTickets == 0 && binding.linearChartContainer.isVisible()) {

                    binding.linearChartContainer.collapse()
                    binding.linearChartContainer.hide()

                }

                if (totalTickets > 0 && !binding.linearChartContainer.isVisible()) {
                    binding.linearChartContainer.show()
                    binding.linearChartContainer.expand()
                }

                // Rebuilds the pie chart from the ticket types and totals just stored.
                setupPieChart()
            }
        })

        viewModel.salesTimeline.observe(this, {

            it ?: return@observe

            // Prefills one zero entry per day of the period so days without sales still plot; with
            // timelinePeriod 7 that is today plus 6 earlier days, 86400000 ms apart.
            val daysHash = mutableMapOf<String, Pair<Int, Float>>()

            daysHash[Date().formatTo(FormatDate.SEARCH_DATE)] = Pair(0, .0F)

            for (i in 1..(timelinePeriod - 1)) {

                val currentDate = Date().time - i * 86400000L
                val date = currentDate.toDate()

                daysHash[date.formatTo(FormatDate.SEARCH_DATE)] = Pair(0, .0F)
            }

            // Rows sharing a date are summed into one day's quantity and revenue.
            val ticketSales = it.groupBy { ts -> ts.date }

            ticketSales.forEach { (date, tickets) ->

                var soldQuantity = 0
                var revenue = 0F

                for (item in tickets) {
                    soldQuantity += item.totalQuantitySold?.toInt() ?: 0
                    revenue += item.totalSales?.toFloat() ?: 0F
                }

                // Overwrites the prefilled zero for that day; a date outside the prefilled window
                // is added as a new key.
                daysHash[date.toDate().formatTo(FormatDate.SEARCH_DATE)] = Pair(soldQuantity, revenue)
            }

            // Orders entries by the formatted key string before the chart reads them.
            val orderedMap = daysHash.toList().sortedBy { (key, _) -> key }.toMap().toMutableMap()

            lineChartData = orderedMap

            showChartData()

        })
    }

    /**
     * Redraws the line chart from lineChartData only, without querying.
     */
    private fun showChartData() {

        // Labels are reformatted from SEARCH_DATE to DAY format.
        val dates = lineChartData.keys.toList().map { date ->
            date.changeDateFormat(FormatDate.SEARCH_DATE, FormatDate.DAY)
        }

        val values = lineChartData.entries.map { data ->
            if (lineChartMode == CHART_TICKETS_MODE) data.value.first.toFloat() else data.value.second
        }

        // Values are converted to Int, so revenue such as 12.75 is drawn as 12.
        binding.chartSales.showData(dates, values.map { x -> x.toInt() })
    }

    private fun setupAdapters() {
        mAdapter = TicketsAdapter(this)
    }

    /**
     * Builds pie slices and the legend from reportTicketTypes, sorted descending by tickets or
     * revenue according to pieChartMode.
     */
    private fun setupPieChart() {

        val byTickets = pieChartMode == CHART_TICKETS_MODE
        val ticketTypesSorted = reportTicketTypes.sortedByDescending { if (byTickets) it.totalQuantitySold?.toFloat() else it.totalSales?.toFloat() }

        var entries = listOf<Float>()

        var otherEntry = 0F

        var shownItems = 4

        ticketTypesSorted.forEachIndexed { index, ticket ->

            val ticketCount = ticket.totalQuantitySold?.toInt() ?: 0
            val salesAmount = ticket.totalSales?.toFloat() ?: 0F

            // Each type's share is computed against the stored totals, whichever mode is used for
            // the slice.
            val entryByTicketValue = ticketCount.percentOf(reportTotalQuantitySold).toFloat()
            val entryByRevenueValue = salesAmount.percentOf(reportTotalSales)

            val sliceValue = if (byTickets) entryByTicketValue else entryByRevenueValue

            // the first four items get their own slice, the rest are grouped into one
            if (index < 4) {
                entries = entries.plus(sliceValue)
            } else if (index >= 4) {
                otherEntry += sliceValue

                // The grouped slice is appended only at the last index: 6 types give 5 slices, the
                // fourth of them followed by one combining types 5 and 6; with exactly 5 types,
                // the fifth slice holds only that type.
                if (index == ticketTypesSorted.size - 1) {
                    entries = entries.plus(otherEntry)
                }
            }
        }

        binding.viewChartDetails.setVisible(false)

        // 5 or fewer types list every type in the legend; with 7 types only the first 4 rows show
        // and the details link appears.
        if (ticketTypesSorted.size == 5) {
            shownItems = 5
        } else if (ticketTypesSorted.size < 5) {
            shownItems = ticketTypesSorted.size
        } else {
            binding.viewChartDetails.setVisible()
        }

        binding.recyclerTickets.adapter = mAdapter

        // shownItems never exceeds the list size, so subList stays in range.
        mAdapter.loadItems(ticketTypesSorted.subList(0, shownItems), pieChartColors)

        binding.pieChart.setup(entries, pieChartColors.toList())
    }

    private fun setupChannelTabBar() {

        binding.tabbar.addTab(getString(R.string.tab_all))
        binding.tabbar.addTab(getString(R.string.tab_online))
        binding.tabbar.addTab(getString(R.string.tab_offline))

        // A channel change reloads both the dashboard and the timeline for that channel.
        binding.tabbar.addSelectorListener { position ->

            channel = when (position) {
                1 -> "online"
                2 -> "offline"
                else -> null
            }

            updateDashboard()
            updateSalesTimeline()
        }

        // Starts on the all-channels tab.
        binding.tabbar.getTabAt(0)?.select()
    }

    private fun setupChartTabBar() {

        binding.tabbarChart.addTab(ticketsTabName)
        binding.tabbarChart.addTab(revenueTabName)
        binding.tabbarChart.addSelectorListener { position ->

            pieChartMode = when (position) {
                1 -> CHART_REVENUE_MODE
                else -> CHART_TICKETS_MODE
            }

            // Only redraws from stored fields; no new data is requested.
            setupPieChart()
        }

        binding.tabbarChart.getTabAt(0)?.select()
    }

    private fun setupSalesFlowTabBar() {

        binding.tabbarLineChart.addTab(ticketsTabName)
        binding.tabbarLineChart.addTab(revenueTabName)
        binding.tabbarLineChart.addSelectorListener { position ->

            lineChartMode = when (position) {
                1 -> CHART_REVENUE_MODE
                else -> CHART_TICKETS_MODE
            }

            showChartData()
        }

        binding.tabbarLineChart.getTabAt(0)?.select()
    }

    private fun setupSpinner() {

        val dataList = resources.getStringArray(R.array.sales_periods).toList()

        binding.spnSalesPeriod.setItems(dataList)

        binding.spnSalesPeriod.setListeners { index ->
            timelinePeriod = when (index) {
                1 -> 7
                2 -> 15
                3 -> 30
                else -> 2
            }

            updateSalesTimeline()
        }
    }

    private fun showEmptyView(show: Boolean = true) {
        if (show) {
            binding.lblEmptyReport.show()
            binding.viewReportInfo.hide()
        } else {
            binding.lblEmptyReport.hide()
            binding.viewReportInfo.show()
        }
    }

    /**
     * Reads the dashboard for the current channel; results arrive through the sessionDashboard
     * observer.
     */
    private fun updateDashboard() {
        val optionalChannel = channel ?: "todas"
        viewModel.getDashboardAndTicketsFromDB(optionalChannel)
    }

    private fun updateSalesTimeline() {

        val today = Date().time
        // Starts timelinePeriod − 1 days before now, matching the days the timeline observer
        // prefills.
        val startDate = (today - (timelinePeriod - 1) * 86400000L).toDate().time

        val optionalChannel = channel ?: "todas"

        viewModel.getTimelineFromDB(optionalChannel, startDate)

    }

    private fun setupData() {

        // Returns early if either extra is absent; setupRouter and setupViewModels read both
        // fields afterwards.
        event = intent.getParcelableExtra("event") ?: return
        session = intent.getParcelableExtra("eventSession") ?: return

        binding.toolbar.setEvent(event)

        val subtitle = session.getDisplayDate(this)
        binding.toolbar.setSubtitle(subtitle)

        // The last update time is stored per event id and session id.
        val lastUpdate = PreferencesHelper.getSalesReportLastUpdate(this, event.id, session.id.toString())

        binding.txtReportUpdated.text = getSyncDate(this, lastUpdate.toDate())
    }

    private fun setupRouter() {
        router = SalesReportRouter(this)
        router.setData(event.id, session.id.toString(), event.acceptedCurrencies)
    }

    private fun setupViewModels() {

        progressDialog?.show()

        // The "allSessions" session id is passed to the view model as "0".
        val sessionId = if (session.id.toString() == "allSessions") "0" else session.id.toString()

        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(SalesReportVM::class.java)
        viewModel.setData(event.id, sessionId, PreferencesHelper.getToken(this))

        // channel is still null here, because the channel tab bar is set up after this method.
        viewModel.getSessionDashboardFromAPI(channel)

        // Get the last 29 days of sales timeline data
        val endDate = Date().formatTo(FormatDate.SEARCH_DATE)
        // Today plus the 29 days before it cover the 30-day maximum the spinner offers.
        val startDate = (Date().time - 29 * 86400000L).toDate().formatTo(FormatDate.SEARCH_DATE)

        viewModel.getSalesTimelineFromAPI(channel, startDate, endDate)
    }
}

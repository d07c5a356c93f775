/*
 * Shows a breakdown of one session's sales for a single channel, switchable between each ticket's
 * share of tickets sold and its share of revenue. onCreate reads the event, session and channel
 * extras and asks SalesReportVM to load the dashboard and ticket rows from the database. It then
 * observes the result. Each time data arrives or the tab changes, setupRecycler re-sorts the
 * cached rows, turns each into a whole-number percentage of the session total and hands them to
 * ChartDetailAdapter.
 */
package com.prinotro.pos.ui.report

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.percentOf
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ActivitySalesChartDetailsBinding
import com.prinotro.pos.helpers.CHART_REVENUE_MODE
import com.prinotro.pos.helpers.CHART_TICKETS_MODE
import com.prinotro.pos.helpers.addSelectorListener
import com.prinotro.pos.helpers.addTab
import com.prinotro.pos.model.ChartDetailTicket
import com.prinotro.pos.viewModel.SalesReportVM

class SalesChartDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivitySalesChartDetailsBinding

    private lateinit var viewModel: SalesReportVM

    private var progressDialog: ProgressDialog? = null
    private lateinit var alertDialog: AlertDialog

    private lateinit var eventId: String
    private lateinit var sessionId: String
    private lateinit var channel: String

    private lateinit var mAdapter: ChartDetailAdapter
    /**
     * Session-wide totals from the dashboard, used as the denominators for every row's percentage;
     * both drop back to 0 when no dashboard is present.
     */
    private var totalSold = 0
    private var totalSale = 0f
    private var chartMode = CHART_TICKETS_MODE

    /**
     * Last rows received from the view model, kept so a tab switch can rebuild the list without
     * loading again.
     */
    private var reportTickets: List<TicketsSalesReport> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesChartDetailsBinding.inflate(layoutInflater)
        setupActivity(binding.root)
        binding.view.defineTopPadding(binding.viewTitle)
        alertDialog = AlertBuilder(this).create()
        progressDialog = ProgressDialog(alertDialog)
        setupData()
        setupViewModel()
        setupTabBar()
        setupAdapter()
        setupObserver()
    }

    private fun setupData() {
        // The keys match the extras SalesReportRouter.openActivity puts on the intent, and
        // setupViewModel reads all three afterwards.
        eventId = intent.getStringExtra("eventId") ?: return
        sessionId = intent.getStringExtra("sessionId") ?: return
        channel = intent.getStringExtra("channel") ?: return
    }

    private fun setupTabBar() {
        binding.tabbar.addTab(getString(R.string.tab_tickets))
        binding.tabbar.addTab(getString(R.string.tab_revenue))

        binding.tabbar.addSelectorListener {
            // Tab 1 is the revenue tab added second; any other index falls back to ticket mode.
            chartMode = when (it) {
                1 -> CHART_REVENUE_MODE
                else -> CHART_TICKETS_MODE
            }
            setupRecycler()
        }

        binding.tabbar.getTabAt(0)?.select()
    }

    private fun setupViewModel() {
        progressDialog?.show()

        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(SalesReportVM::class.java)

        val token = PreferencesHelper.getToken(this)
        viewModel.setData(eventId, sessionId, token)
        viewModel.getDashboardAndTicketsFromDB(channel)
    }

    private fun setupAdapter() {
        mAdapter = ChartDetailAdapter(this)
    }

    private fun setupObserver() {
        viewModel.sessionDashboard.observe(this, {
            val dashboard = it?.first
            reportTickets = it?.second ?: listOf()
            totalSold = dashboard?.totalQuantitySold ?: 0
            totalSale = dashboard?.totalSales ?: 0f
            setupRecycler()
        })
    }

    private fun setupRecycler() {
        // Rows are ordered by the active metric, largest first, and rows whose metric is null sort
        // after all others.
        val items = reportTickets.sortedByDescending {
            when (chartMode) {
                CHART_TICKETS_MODE -> it.totalQuantitySold?.toFloat()
                else -> it.totalSales?.toFloat()
            }
        }.map {
            val sold = it.totalQuantitySold?.toInt() ?: 0
            val revenue = it.totalSales?.toFloat() ?: 0f

            var ticketPercentage = sold.percentOf(totalSold).toFloat()
            val revenuePercentage = revenue.percentOf(totalSale)

            // Both percentages are computed, but in revenue mode the revenue share replaces the
            // ticket share, so one field carries whichever metric is shown.
            if (chartMode != CHART_TICKETS_MODE) ticketPercentage = revenuePercentage

            // toInt truncates, so a share of 42.7 is displayed as 42.
            ChartDetailTicket(it.typeName, it.name, ticketPercentage.toInt())
        }

        binding.recycler.adapter = mAdapter
        mAdapter.loadItems(items)
        // Hides the dialog shown in setupViewModel; rebuilds triggered by tab switches hide it
        // again.
        progressDialog?.hide()
    }
}

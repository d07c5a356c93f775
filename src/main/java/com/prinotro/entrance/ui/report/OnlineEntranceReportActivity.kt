/*
 * Shows the entrance report for one event session. The event and session come from the intent
 * extras, and their ids go to OnlineEntranceReportVM. Each CompleteReport the view model emits is
 * drawn as a summary block, a per-hour list and chart, and a list of groups and tickets. Other
 * observers keep the update label and the no-connection banner current. The filter button opens
 * the filter screen with the current selection; an OK result is stored and sent to the view model,
 * and the report it emits next is drawn the same way.
 */
package com.prinotro.entrance.ui.report

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.getDisplayDate
import com.prinotro.backstage.base.helpers.getString
import com.prinotro.backstage.base.helpers.getSyncDate
import com.prinotro.backstage.base.helpers.percentOf
import com.prinotro.backstage.base.helpers.percentString
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.helpers.setupPrinotroDefaults
import com.prinotro.backstage.base.helpers.showChartData
import com.prinotro.backstage.base.helpers.toDate
import com.prinotro.design.helper.setVisible
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.ActivityEntranceReportBinding
import com.prinotro.entrance.helpers.getValidationRange
import com.prinotro.entrance.helpers.toReport
import com.prinotro.entrance.model.data.OnlineReportItem
import com.prinotro.entrance.model.entity.CompleteReport
import com.prinotro.entrance.model.entity.ValidationsByItem
import com.prinotro.entrance.router.OnlineEntranceReportRouter
import com.prinotro.entrance.router.REQUEST_REPORT_FILTER
import com.prinotro.entrance.ui.report.adapters.GuestValidatedHoursAdapter
import com.prinotro.entrance.ui.report.adapters.ItemListAdapter
import com.prinotro.entrance.viewModel.OnlineEntranceReportVM

val DEFAULT_DATE = FormatDate.SMALL_DEFAULT

/**
 * The session's entrance report as the server counts it, refreshed every 10 s, filtered by one
 * group or ticket chosen in EntranceReportFilterActivity.
 */
class OnlineEntranceReportActivity : BaseActivity() {

    private lateinit var binding: ActivityEntranceReportBinding
    private lateinit var viewModel: OnlineEntranceReportVM
    private lateinit var event: Event
    private lateinit var session: EventSession
    /**
     * Starts as null and is replaced by each OK result from the filter screen. A result without
     * the "selectedItem" extra sets it back to null.
     */
    private var selectedItem: String? = null
    private val hoursAdapter by lazy { GuestValidatedHoursAdapter(this) }
    private val itemsAdapter by lazy { ItemListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEntranceReportBinding.inflate(layoutInflater)
        setupActivity(binding.root)
        binding.toolbar.setPadding(binding.view)
        // If either extra is missing, onCreate returns after the layout is set. No view model,
        // observers or click listener are set up, and the lateinit fields stay unset.
        event = intent.getParcelableExtra("event") ?: return
        session = intent.getParcelableExtra("eventSession") ?: return
        binding.toolbar.setEvent(event)
        binding.toolbar.setSubtitle(session.getDisplayDate(this))
        binding.chartTickets.setupPrinotroDefaults()
        binding.recyclerValidatedHours.adapter = hoursAdapter
        binding.recyclerValidatedTypes.adapter = itemsAdapter
        binding.recyclerValidatedHours.visibility = View.VISIBLE
        binding.recyclerValidatedTypes.visibility = View.VISIBLE
        binding.btnFilter.setOnClickListener {
            OnlineEntranceReportRouter(this).showFilter(event, session, selectedItem)
        }

        // AndroidViewModelFactory builds the view model with the application. The provider is
        // scoped to this activity, so the same instance comes back after a configuration change.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
                .get(OnlineEntranceReportVM::class.java)
        // The session id is passed as a string.
        viewModel.setData(event.id, session.id.toString())
        viewModel.updatedAt.observe(this) { binding.txtReportUpdated.text = getSyncDate(this, it.toDate()) }
        // Only the true case is handled. When downloading ends, the syncing text stays until
        // updatedAt emits again.
        viewModel.isDownloading.observe(this) {
            if (it) binding.txtReportUpdated.text = getString(R.string.syncronizing)
        }
        // The banner shows while the connection status is false.
        viewModel.internetConnectionStatus.observe(this) { binding.noConnectionMessage.setVisible(!it) }
        // Every emission redraws the whole report, including both adapters and the chart.
        viewModel.getReport().observe(this) { showReport(it) }
        viewModel.startDelta()
    }

    /**
     * A null report shows the empty label and hides the info block; a non-null report does the
     * reverse before its fields are filled in.
     */
    private fun showReport(complete: CompleteReport?) {
        binding.lblEmptyReport.setVisible(complete == null)
        binding.viewReportInfo.setVisible(complete != null)
        val report = complete?.report ?: return

        binding.lblTicketsCount.text = String.format(R.string.validated_tickets_of.getString(this),
                report.validatedCount, report.totalSold)
        binding.progressBarTickets.progress = report.percent
        binding.lblTicketsPercent.text = report.percent.percentString(this)
        binding.lblStartOperation.text = report.startTime
        binding.lblFinishOperation.text = report.finishTime
        binding.lblTotalOperation.text = report.duration

        // Sorting once by position keeps the hour list and the chart points in the same order.
        val hours = complete.validationsByHour.sortedBy { it.position }
        hoursAdapter.loadItems(hours.map {
            val (date, start, end) = it.getValidationRange()
            // The label is the date_time_range string filled with the date, start and end from
            // getValidationRange, paired with the count. The adapter marks the highest and lowest
            // counts.
            String.format(R.string.date_time_range.getString(this), date, start, end) to it.count
        })
        // Chart labels use the second part of each validation range, and the values are the
        // counts.
        binding.chartTickets.showChartData(hours.map { it.getValidationRange().second }, hours.map { it.count })

        // Each group is followed by its tickets; tickets without a group come last, under the
        // external header.
        val items = complete.validationsByItem
        // External items are taken here whatever their parent is, so they never appear under a
        // group.
        val external = items.filter { it.external }
        // A group is an item with no parent that is not external; only items whose parent equals
        // that group's id follow it. An item whose parent matches no listed group is dropped.
        // Example: G1, T1 (parent G1), E1 (external) gives rows G1, T1, then the external header
        // and E1.
        val rows = items.filter { it.parent == null && !it.external }.flatMap { group ->
            listOf(group.toReport(group.validatedCount.percentOf(group.soldCount).percentString(this), true)) +
                    items.filter { it.parent == group.id && !it.external }.map { it.toReport(validations(it)) }
        }.toMutableList()
        if (external.isNotEmpty()) {
            // The percentage is pooled over all external items: 10 of 40 and 20 of 80 give the
            // percent of 30 of 120, not an average of two percentages.
            val percent = external.sumOf { it.validatedCount }.percentOf(external.sumOf { it.soldCount })
            // A header row built by hand with id "external" and no parent. Its trailing true
            // matches the one passed for group rows above.
            rows += OnlineReportItem("external", null, getString(R.string.external_tickets),
                    percent.percentString(this), true)
            rows += external.map { it.toReport(validations(it), isExternal = true) }
        }
        itemsAdapter.loadItems(rows)
    }

    /**
     * Fills the string with the item's validated and sold counts, in that order.
     */
    private fun validations(item: ValidationsByItem) = String.format(
            R.string.tickets_validations_by_total.getString(this), item.validatedCount, item.soldCount)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled filter screen leaves the current filter unchanged.
        if (requestCode == REQUEST_REPORT_FILTER && resultCode == RESULT_OK) {
            selectedItem = data?.getStringExtra("selectedItem")
            viewModel.setFilteredItem(selectedItem)
        }
    }
}

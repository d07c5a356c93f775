/*
 * Shows the entrance report for one event session: it reads the event and session from the intent,
 * sets up the view model and then renders three LiveData streams. The streams are the ticket
 * count, the validation timestamps and the session guest list. They feed a progress bar, the
 * operation duration and time range, an hourly list and chart, and a per-type breakdown.
 * onCreate's order matters, because the view model setup and the observers both read the event and
 * session that setupData assigns. Three fields keep the last displayed values, so each new
 * emission animates from the previous figure instead of from zero.
 */
package com.prinotro.entrance.ui.report

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.DateHelper
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.ViewAnimationListener
import com.prinotro.backstage.base.helpers.animate
import com.prinotro.backstage.base.helpers.animateInt
import com.prinotro.backstage.base.helpers.animateLong
import com.prinotro.backstage.base.helpers.collapse
import com.prinotro.backstage.base.helpers.expand
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.getDisplayDate
import com.prinotro.backstage.base.helpers.getString
import com.prinotro.backstage.base.helpers.getSyncDate
import com.prinotro.backstage.base.helpers.hide
import com.prinotro.backstage.base.helpers.isVisible
import com.prinotro.backstage.base.helpers.percentOf
import com.prinotro.backstage.base.helpers.percentString
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.helpers.setupPrinotroDefaults
import com.prinotro.backstage.base.helpers.show
import com.prinotro.backstage.base.helpers.showChartData
import com.prinotro.backstage.base.helpers.toDate
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.ActivityEntranceReportBinding
import com.prinotro.entrance.model.data.GuestByType
import com.prinotro.entrance.ui.report.adapters.GuestByTypesAdapter
import com.prinotro.entrance.ui.report.adapters.GuestValidatedHoursAdapter
import com.prinotro.entrance.viewModel.EntranceReportVM
import java.util.concurrent.TimeUnit
import kotlin.math.min

class EntranceReportActivity : BaseActivity() {

    private lateinit var mAdapterHoursList: GuestValidatedHoursAdapter
    private lateinit var mAdapterTypesList: GuestByTypesAdapter
    private lateinit var viewModel: EntranceReportVM
    private lateinit var event: Event
    private lateinit var session: EventSession
    lateinit var binding: ActivityEntranceReportBinding

    private var dialog: ProgressDialog? = null
    /**
     * Holds the last shown count, percent and duration, which are the start values of the next
     * animation; all begin at 0, so the first update animates up from zero.
     */
    private var validatedTickets = 0
    private var validatedTicketsPercent = 0
    private var totalOperationTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityEntranceReportBinding.inflate(layoutInflater)
        setupActivity(binding.root)
        binding.toolbar.setPadding(binding.view)
        // Must run before setupViewModels and setupObservers, which both read event.id and
        // session.id.
        setupData()
        binding.chartTickets.setupPrinotroDefaults()
        setupDialog()
        // Adapters are created here but attached to their RecyclerViews only when the first
        // non-empty data arrives in the observers.
        setupAdapters()
        setupViewModels()
        setupObservers()
        setupButtons()
    }

    private fun setupDialog() {
        dialog = ProgressDialog(AlertBuilder(this)
                .create())
    }

    private fun setupButtons() {
        // Both lists start collapsed; tapping a header toggles its list based on current
        // visibility.
        binding.recyclerValidatedHours.collapse(this, binding.ivValidationHourList)
        binding.recyclerValidatedTypes.collapse(this, binding.ivValidationTypeList)

        binding.viewValidationByHour.setOnClickListener {
            when (binding.recyclerValidatedHours.isVisible()) {
                true -> binding.recyclerValidatedHours.collapse(this, binding.ivValidationHourList)
                else -> binding.recyclerValidatedHours.expand(this, binding.ivValidationHourList)
            }
        }

        binding.viewValidationByType.setOnClickListener {
            when (binding.recyclerValidatedTypes.isVisible()) {
                true -> binding.recyclerValidatedTypes.collapse(this, binding.ivValidationTypeList)
                else -> {
                    binding.recyclerValidatedTypes.expand(this, binding.ivValidationTypeList,
                            listener = object : ViewAnimationListener() {
                                // After expanding, scrolls by the smaller of the list height and
                                // the space below the header, e.g. a 900px list with view 1600 and
                                // header 200 scrolls 900, while a 2000px list scrolls 1400.
                                override fun onAnimationEnd(animation: Animation) {
                                    binding.scrollView.smoothScrollBy(
                                            0, min(
                                                    binding.recyclerValidatedTypes.height,
                                                    binding.view.height - binding.viewValidationByType.height
                                            )
                                    )
                                }
                            }
                    )
                }
            }
        }
    }

    private fun setupAdapters() {
        mAdapterHoursList = GuestValidatedHoursAdapter(this)
        mAdapterTypesList = GuestByTypesAdapter(this)
    }


    private fun setupObservers() {
        viewModel.updatedAt.observe(this, { date ->
            binding.txtReportUpdated.text = getSyncDate(this, date.toDate())
        })

        viewModel.isDownloading.observe(this, {
            // The blocking dialog appears only while nothing is shown yet; once report info is
            // visible, a sync shows only as label text.
            if (it && !binding.viewReportInfo.isVisible()) {
                dialog?.show()
            }
            if (it) {
                binding.txtReportUpdated.text = getString(R.string.syncronizing)
            } else {
                dialog?.hide()
            }
        })

        viewModel.getTicketsCount(event.id, session.id.toString()).observe(this, { reportCount ->
            if (null == reportCount.total || 0 == reportCount.validated || 0 == reportCount.total) {
                binding.lblEmptyReport.visibility = View.VISIBLE
                binding.viewReportInfo.visibility = View.GONE
                return@observe
            }

            binding.lblEmptyReport.hide()
            binding.viewReportInfo.visibility = View.VISIBLE

            val currentCount = reportCount.validated ?: 0
            val currentPercent = reportCount.validated?.percentOf(reportCount.total) ?: 0

            // Animates from the stored previous values and then stores the current ones, so the
            // next emission continues from what is on screen.
            binding.progressBarTickets.animate(this@EntranceReportActivity, validatedTicketsPercent, currentPercent, binding.lblTicketsPercent)
            binding.lblTicketsCount.animateInt(validatedTickets, currentCount, {
                binding.lblTicketsCount.text = String.format(R.string.validated_tickets_of.getString(this), it, reportCount.total)
            })
            validatedTickets = currentCount
            validatedTicketsPercent = currentPercent
        })

        viewModel.getGuestValidatedTime(event.id, session.id.toString()).observe(this, { list ->
            if (list.isNullOrEmpty()) {
                return@observe
            }

            // Uses the first and last elements as start and end, so the list is expected in
            // chronological order; endTime is their span in milliseconds.
            val firstTicket = list.first().toDate()
            val lastTicket = list.last().toDate()
            val endTime = lastTicket.time - firstTicket.time

            binding.lblTotalOperation.animateLong(totalOperationTime, endTime, {
                // Builds the label from the largest non-zero unit down: 45 minutes gives "45m", 2h
                // 5m gives "2h 5m", and 1 day 0h 3m gives "1d 0h 3m".
                val (timeDays,timeHours,timeMinutes) = DateHelper.getDateDiffs(it)
                var totalOperationTime = String.format("%dm", timeMinutes)

                if (timeHours > 0 || timeDays > 0) {
                    totalOperationTime = String.format("%dh %s", timeHours, totalOperationTime)
                }
                if (timeDays > 0) {
                    totalOperationTime = String.format("%dd %s", timeDays, totalOperationTime)
                }

                binding.lblTotalOperation.text = totalOperationTime

            }, 800)
            // Assigns the field; the variable of the same name inside the lambda above is a local
            // that shadows it.
            totalOperationTime = endTime

            binding.lblStartOperation.text = firstTicket.formatTo(FormatDate.SMALL_DEFAULT)
            binding.lblStartOperation.show()
            binding.lblFinishOperation.text = lastTicket.formatTo(FormatDate.SMALL_DEFAULT)
            binding.lblFinishOperation.show()

            // Validations grouped into one-hour buckets counted from the first validation
            val displayList = list.map { ticket ->
                val hours = TimeUnit.HOURS.convert(ticket.toDate().time - firstTicket.time, TimeUnit.MILLISECONDS)
                hours.toInt()
            }.groupBy { it }

            val newList = displayList.map { hours ->
                val startTime = list.first()
                // Bucket bounds are offsets from the first timestamp, not clock hours: first at
                // 10:15 with key 1 gives 11:15 to 12:15. Buckets keep first-seen order and hours
                // with no validations get no row.
                val hourStart = hours.key * 3600000L
                val hourEnd = (hours.key + 1) * 3600000L

                val startHour = (startTime + hourStart).toDate().formatTo(FormatDate.SHORT_TIME)
                val endHour = (startTime + hourEnd).toDate().formatTo(FormatDate.SHORT_TIME)
                val date = (startTime + hourStart).toDate().formatTo(FormatDate.SHORT_DATE)

                val hoursRange = String.format(R.string.date_time_range.getString(this), date, startHour, endHour)

                hoursRange to hours.value.size
            }

            binding.recyclerValidatedHours.adapter = mAdapterHoursList
            mAdapterHoursList.loadItems(newList)
            // The chart receives the same grouped map, keyed by bucket index with the validations
            // in each bucket.
            binding.chartTickets.showChartData(displayList)
        })

        viewModel.getSessionGuestList(event.id, session.id.toString()).observe(this,{ list ->
            if (list.isNullOrEmpty()) {
                return@observe
            }

            val otherList = mutableListOf<GuestByType>()

            // Groups are sorted by validated percentage, highest first, using integer division (2
            // of 3 gives 66); toMap keeps that order. Each group gives one header row flagged true
            // and then one row flagged false per item type.
            list
                .groupBy { it.typeGroup }
                .toList()
                .sortedByDescending {
                    val total = it.second.size
                    val totalValidated = it.second.filter { guest -> guest.checked }.size
                    // total is never zero here, because groupBy only creates groups with at least
                    // one guest.
                    val percent = totalValidated * 100 / total
                    percent
                }
                .toMap()
                .forEach { baseType ->
                    baseType.value
                        .groupBy { it.typeItem }
                        .run {
                            // Group header text: validated over total guests of this group,
                            // counted across the full list, then formatted as a percent.
                            otherList.add(
                                GuestByType(
                                    baseType.key,
                                    (list.filter { it.typeGroup == baseType.key && it.checked }.size)
                                        .percentOf(list.filter { it.typeGroup == baseType.key }.size)
                                        .percentString(this@EntranceReportActivity),
                                    true
                                )
                            )

                            forEach {
                                // Item row text: validated and total counts for this item within
                                // this group, put into the tickets_validations_by_total format.
                                otherList.add(
                                    GuestByType(
                                        it.key,
                                        String.format(
                                            R.string.tickets_validations_by_total.getString(this@EntranceReportActivity),
                                            list.filter { guest ->
                                                guest.typeItem == it.key && guest.typeGroup == baseType.key && guest.checked
                                            }.size,
                                            list.filter { guest ->
                                                guest.typeItem == it.key && guest.typeGroup == baseType.key
                                            }.size
                                        ),
                                        false
                                    )
                                )
                            }
                        }
                }

            binding.recyclerValidatedTypes.adapter = mAdapterTypesList
            mAdapterTypesList.loadItems(otherList)
        })
    }

    private fun setupData() {
        // If either extra is missing, the method returns early and the toolbar gets no event or
        // subtitle.
        event = intent.getParcelableExtra("event") ?: return
        session = intent.getParcelableExtra("eventSession") ?: return

        val date = session.getDisplayDate(this)

        binding.toolbar.setEvent(event)
        binding.toolbar.setSubtitle(date)
    }

    private fun setupViewModels() {
        // Uses the AndroidViewModelFactory with the application, so the view model survives
        // configuration changes of this activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
                .get(EntranceReportVM::class.java)

        // Passes the same event id and session id string that the observers use for their queries,
        // before startDelta is called.
        viewModel.setData(context = this,
                event = event.id,
                session = session.id.toString())

        viewModel.startDelta()
    }
}

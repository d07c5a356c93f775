/*
 * Fills one session row. A dateTime that matches one of two sentinel strings shows fixed labels;
 * any other dateTime is formatted into a day label and a date-time line.
 */
package com.prinotro.event.sessions.view

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.database.event.entity.EventSession
import com.prinotro.event.R
import com.prinotro.event.databinding.ListItemEventSessionBinding
import java.util.Locale

class SessionVH(private val binding: ListItemEventSessionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val BRAZIL_WEEK_DAY_SUFFIX = "-feira"
    }

    fun bindItem(eventSession: EventSession, clickAction: (EventSession) -> Unit) {
        binding.root.context.apply {
            // Each branch sets sessionDatetime visibility itself because holders are recycled, so
            // a row hidden for "allSessions" is shown again when reused. A null dateTime fails
            // both equals checks and lands in the else branch, where both texts become null.
            when {
                eventSession.dateTime.equals("passport") -> {
                    with(binding.sessionDay) {
                        text = getString(R.string.passport)
                    }

                    with(binding.sessionDatetime) {
                        text = getString(R.string.more_than_one_date)
                        isVisible = true
                    }
                }
                eventSession.dateTime.equals("allSessions") -> {
                    with(binding.sessionDay) {
                        text = getString(R.string.all_sessions)
                    }

                    with(binding.sessionDatetime) {
                        isVisible = false
                    }
                }
                else -> {
                    with(binding.sessionDay) {
                        // Formats the date to a weekday, capitalizes its first letter and drops a
                        // trailing "-feira", so "segunda-feira" would show as "Segunda".
                        text = eventSession.dateTime?.changeDateFormat(
                            newDateFormat = FormatDate.WEEKDAY
                        )?.capitalize(Locale.ROOT)?.removeSuffix(BRAZIL_WEEK_DAY_SUFFIX)
                    }

                    with(binding.sessionDatetime) {
                        text = eventSession.dateTime?.changeDateFormat(
                            currentDateFormat = FormatDate.TIMESTAMP,
                            newDateFormat = FormatDate.SMALL_DEFAULT_WEEKDAY
                        )?.capitalize(Locale.ROOT)

                        isVisible = true
                    }
                }
            }

            with(binding.root) {
                // Set on every bind so that a recycled row reports the session it currently shows.
                setOnClickListener { clickAction(eventSession) }
            }
        }
    }
}

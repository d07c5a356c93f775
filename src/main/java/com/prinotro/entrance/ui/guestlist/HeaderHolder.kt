/*
 * Header row for the guest list, showing the ticket total and, in one shared text view, either a
 * sync progress message or the last update time.
 */
package com.prinotro.entrance.ui.guestlist

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.HeaderGuestListBinding

import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HeaderHolder(private val context: Context, val view: View): RecyclerView.ViewHolder(view) {

    private val binding: HeaderGuestListBinding = HeaderGuestListBinding.bind(view)

    private val dayFormat = SimpleDateFormat("dd' '", Locale.getDefault())
    private val formatter = SimpleDateFormat("MMM' às 'HH:mm", Locale.getDefault())

    fun setCount(count: Long) {
        // MessageFormat puts the count into the plural string resource.
        binding.txtTicketCount.text = MessageFormat.format(
            context.resources.getString(R.string.showing_tickets_plural),
            count
        )
    }

    fun setSyncProgress(progress: Int) {
        binding.txtSync.apply {
            text = when (progress) {
                // Exactly 100 blanks the text; the adapter calls setUpdatedAt instead once
                // progress reaches 100.
                100 -> ""
                else -> this@HeaderHolder.context.getString(R.string.sync_progress, progress)
            }
        }
    }

    /**
     * Takes seconds, not milliseconds; zero means the list has never been updated.
     */
    fun setUpdatedAt(seconds: Long) {
        if (seconds == 0L) {
            binding.txtSync.text = context.getString(R.string.not_updated)
            return
        }

        // Turns the seconds back into milliseconds for Calendar.
        val calendar = Calendar.getInstance().apply { timeInMillis = seconds * 1000 }

        val day = dayFormat.format(calendar.time)
        val date = formatter.format(calendar.time).capitalize()

        // Joins the day, with its trailing space, to the capitalised month and time, giving text
        // shaped like "05 " followed by the month, the literal from the pattern and "14:30".
        val updated = day + date

        binding.txtSync.text = context.getString(R.string.updated_in, updated)
    }
}

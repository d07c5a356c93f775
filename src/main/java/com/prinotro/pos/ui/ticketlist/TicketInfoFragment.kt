/*
 * Shows one ticket's group, name and description for a given event, and also its dates when there
 * are several. The ticket and event are read from the fragment arguments on each access rather
 * than cached. The views are filled in onStart, so every return to the started state rewrites them
 * from those arguments.
 */
package com.prinotro.pos.ui.ticketlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.prinotro.database.event.entity.Event
import com.prinotro.pos.databinding.FragmentTicketInfoBinding
import com.prinotro.pos.model.TicketList
import com.prinotro.pos.ui.viewHolder.DatesAdapter

class TicketInfoFragment : Fragment() {

    companion object {
        /**
         * The ticket and event go in the arguments, so a fragment the system recreates still has them.
         */
        fun new(ticket: TicketList.Ticket, event: Event, activity: AppCompatActivity) : TicketInfoFragment {
            val fragment = TicketInfoFragment()
            fragment.arguments = bundleOf("ticket" to ticket, "event" to event)
            fragment.activity = activity
            return fragment
        }
    }

    private var _binding: FragmentTicketInfoBinding? = null
    private lateinit var activity: AppCompatActivity
    /**
     * Throws if the "event" argument is absent, and the ticket getter likewise throws on a missing
     * or wrong-typed argument.
     */
    private val event get() = requireArguments().getParcelable<Event>("event")!!
    private val ticket get() = requireArguments().getSerializable("ticket") as TicketList.Ticket

    // Only valid once onCreateView has run.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentTicketInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {

        setupText()
        setupDates()

        super.onStart()
    }

    private fun setupText() {
        binding.txtGroupName.text = ticket.groupName
        binding.txtTicketName.text = ticket.name
        // Skips empty parts and separates the rest by a blank line, so group description "" and
        // description "Row 5" give just "Row 5".
        binding.txtDescription.text =
                    listOf(ticket.groupDescription, ticket.description)
                        .filter { it.length > 0 }
                        .joinToString("\n\n")
    }

    private fun setupDates() {
        // With one date or none, the list is hidden and no adapter is set.
        val hasMoreThanOneDate = ticket.dates.size > 1

        binding.listDates.visibility  = if (hasMoreThanOneDate) View.VISIBLE else View.GONE

        if (!hasMoreThanOneDate) {
            return
        }

        // An event without a timezone passes an empty string to DatesAdapter.
        val adapter = DatesAdapter(event.timezone ?: "")

        adapter.loadItems(ticket.dates)
        binding.listDates.adapter = adapter
        binding.listDates.visibility = View.VISIBLE
    }
}

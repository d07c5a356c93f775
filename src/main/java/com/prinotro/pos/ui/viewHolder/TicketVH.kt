/*
 * Binds one ticket row of a tree list. loadItem stores the TreeData, reads its object as a Ticket,
 * fills name and price, shows the date list only for multi-date tickets, shows the info button
 * when a description exists, and wires the plus and minus buttons to a CounterHandler. While a
 * button is held, the counter's callbacks redraw the quantity and vibrate. On release, the
 * difference from the ticket's stored quantity is passed to add or remove along with the ticket's
 * path. loadItem must run before getData, since both backing fields are lateinit.
 */
package com.prinotro.pos.ui.viewHolder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.helpers.toCurrency
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeVH
import com.prinotro.pos.databinding.RowPosTicketBinding
import com.prinotro.pos.helpers.CounterHandler
import com.prinotro.pos.helpers.MAX_TICKETS_ON_SALE
import com.prinotro.pos.helpers.vibrate
import com.prinotro.pos.model.TicketList.Date
import com.prinotro.pos.model.TicketList.Ticket
import kotlin.math.abs

class TicketVH(
    view: View,
    private val context: Context,
    private val eventCurrency: String?,
    private val eventTimezone: String,
    private val isUserAdmin: Boolean,
    private val add: (quantity: Int, path: List<String>, data: Ticket) -> Unit,
    private val remove: (quantity: Int, path: List<String>, data: Ticket) -> Unit,
    private val showInfo: (Ticket) -> Unit
) : TreeVH(view) {

    private val binding = RowPosTicketBinding.bind(view)

    private lateinit var ticket: Ticket
    /**
     * Both fields are assigned only in loadItem, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: TreeData

    override fun getData() = item

    override fun loadItem(data: TreeData) {
        item = data
        // The cast throws ClassCastException if the row's object is not a Ticket.
        ticket = data.obj as Ticket

        setupPrice()
        // A ticket with one date or none hides the list instead of showing a single entry.
        if (ticket.dates.size > 1) {
            setupDateList(ticket.dates)
        } else {
            binding.listDates.visibility = View.GONE
        }
        setupInfoButton()
        setupButtons()
    }

    // MAX_TICKETS_ON_SALE is the upper bound of the counter; admins are only limited by it
    private fun setupQuantity(number: Int) {
        // For non-admins the ticket's own maximum also counts as a limit, so with maximum 4 a
        // count of 4 turns the text red and disables the add button.
        var isAtLimit = number == MAX_TICKETS_ON_SALE || number == ticket.maximum

        if (isUserAdmin) isAtLimit = number == MAX_TICKETS_ON_SALE

        val isDefaultQuantity = number == 0
        val colorRes = if (isAtLimit) R.color.red else R.color.dark_font_color
        val color = ContextCompat.getColor(context, colorRes)

        binding.txtQuantity.setTextColor(color)
        binding.txtQuantity.text = "$number"
        binding.btnAdd.isEnabled = !isAtLimit
        // Remove is disabled only at zero, not at the ticket's minimum; the counter is given
        // minRange separately in setupButtons.
        binding.btnRemove.isEnabled = !isDefaultQuantity
    }

    private fun setupPrice() {
        binding.txtName.text = ticket.name
        binding.txtPrice.text = ticket.price.toCurrency(eventCurrency)
    }

    private fun setupInfoButton() {
        val hasInfo = ticket.description.isNotEmpty() || ticket.groupDescription.isNotEmpty()

        binding.btnInfo.visibility = if (hasInfo) View.VISIBLE else View.GONE
        binding.btnInfo.setOnClickListener {
            showInfo(ticket)
        }
    }

    private fun setupDateList(dates: List<Date>) {
        val adapter = DatesAdapter(eventTimezone)

        adapter.loadItems(dates)
        binding.listDates.adapter = adapter
        binding.listDates.visibility = View.VISIBLE
    }

    private fun setupButtons() {
        // Non-admins get the smaller of the ticket maximum and MAX_TICKETS_ON_SALE, for example
        // maximum 3 gives 3 whenever 3 is within MAX_TICKETS_ON_SALE; admins always get
        // MAX_TICKETS_ON_SALE.
        val maximumRange = when {
            isUserAdmin -> MAX_TICKETS_ON_SALE
            ticket.maximum <= MAX_TICKETS_ON_SALE -> ticket.maximum
            else -> MAX_TICKETS_ON_SALE
        }

        CounterHandler.Builder()
            .incrementalView(binding.btnAdd)
            .decrementalView(binding.btnRemove)
            .counterDelay(150)
            .startNumber(ticket.quantity)
            .minRange(ticket.minimum)
            .maxRange(maximumRange)
            .listener(object : CounterHandler.CounterListener {
                override fun onIncrement(number: Int) {
                    setupQuantity(number)
                    context.vibrate()
                }

                override fun onDecrement(number: Int) {
                    setupQuantity(number)
                    context.vibrate()
                }

                override fun onRelease(number: Int) {
                    // The change is measured against the quantity the ticket held when bound.
                    // Starting from 2, a release at 5 gives add(3), a release at 1 gives
                    // remove(1), and no change gives remove(0).
                    val qty = number - ticket.quantity

                    if (qty > 0) add(qty, ticket.path(), ticket)
                    else remove(abs(qty), ticket.path(), ticket)
                }

                override fun onStart(number: Int) {
                    setupQuantity(number)
                }
            })
            .build()
    }
}

/*
 * Shows the fixed installment counts 1 to 12 as selectable rows and keeps at most one of them
 * selected. Each row's colors are set up once when its view is created, so a row looks different
 * only by whether it is in the selected state. A tap stores the tapped count in selected, reports
 * it through onSelect and redraws every row so the previous choice is unmarked. clear drops the
 * selection without calling onSelect.
 */
package com.prinotro.pos.ui.payment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.helpers.ColorHelper
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ItemPaymentInstallmentBinding
import com.prinotro.pos.ui.viewHolder.PaymentInstallmentVH

class PaymentInstallmentsAdapter(
        val context: Context,
        val onSelect: (Int) -> Unit) : RecyclerView.Adapter<PaymentInstallmentVH>() {

    private val colors = ColorHelper(context)
    private val resources = ResourcesHelper(context)

    /**
     * Position 0 holds installment 1, so position p always shows p + 1.
     */
    private val items = (1..12).toList()
    /**
     * Null means no row is selected; it is compared with the installment value, not the position.
     */
    private var selected: Int? = null

    fun clear() {
        selected = null
        // Redraws every row so none still appears selected.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentInstallmentVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_installment, parent, false)
        // Styling happens once per created view, not on each bind, so recycled rows keep it.
        setupLayout(view)
        return PaymentInstallmentVH(view)
    }

    private fun setupLayout(view: View) {
        val binding = ItemPaymentInstallmentBinding.bind(view)
        // The selected state must come first: a color state list takes the first matching entry,
        // and the empty array matches every state.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        // Selected rows use the parsed primary color; Color.parseColor throws
        // IllegalArgumentException if that string cannot be parsed.
        val backgroundColors = intArrayOf(Color.parseColor(colors.primaryColor), resources.getColorHelper(com.prinotro.backstage.base.R.color.desert_storm))
        val list = ColorStateList(states, backgroundColors)
        ViewCompat.setBackgroundTintList(binding.txtItem, list)
        ViewCompat.setBackgroundTintMode(binding.txtItem, PorterDuff.Mode.SRC_ATOP)
        ViewCompat.setBackground(binding.txtItem, resources.getDrawableHelper(R.drawable.item_background))
    }

    override fun onBindViewHolder(holder: PaymentInstallmentVH, position: Int) {
        val installment = items[position]

        holder.bind(installment, selected == installment)
        // The listener is replaced on each bind and captures the installment value, so a recycled
        // view reports its current row.
        holder.view.setOnClickListener {
            selected = installment
            onSelect(installment)
            notifyDataSetChanged()
        }
    }

}

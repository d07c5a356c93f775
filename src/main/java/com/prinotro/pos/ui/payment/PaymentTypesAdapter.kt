/*
 * Lists the payment types it is given and keeps at most one selected. setTypes replaces the list
 * and redraws it. Each row's background and text colors are set once when its view is created and
 * switch with the view's selected state. A tap stores the type in selected, passes it to onSelect
 * and redraws all rows. Because selected is public, callers can read or set it, and a change shows
 * at the next redraw.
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
import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ItemPaymentTypeBinding
import com.prinotro.pos.ui.viewHolder.PaymentTypeVH

class PaymentTypesAdapter(
        val context: Context,
        val onSelect: (PaymentType) -> Unit) : RecyclerView.Adapter<PaymentTypeVH>() {

    private val colors = ColorHelper(context)
    private val resources = ResourcesHelper(context)

    private var types = listOf<PaymentType>()
    /**
     * Compared with == in onBindViewHolder, so it uses PaymentType's own equality; after setTypes
     * a type that is no longer in the list simply matches no row.
     */
    var selected: PaymentType? = null

    fun setTypes(list: List<PaymentType>) {
        // The selection is kept, not cleared, when the list is replaced.
        this.types = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_type, parent, false)
        setupLayout(view)
        return PaymentTypeVH(view)
    }

    private fun setupLayout(view: View) {
        val binding = ItemPaymentTypeBinding.bind(view)
        // Selected state first, since a color state list picks the first match and the empty array
        // matches any state.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        val backgroundColors = intArrayOf(Color.parseColor(colors.primaryColor), resources.getColorHelper(com.prinotro.backstage.base.R.color.desert_storm))
        // Text colors are the reverse of the background: white on the primary color when selected,
        // primary color on desert_storm otherwise.
        val textColors = intArrayOf(Color.WHITE, Color.parseColor(colors.primaryColor))
        val list = ColorStateList(states, backgroundColors)
        val listText = ColorStateList(states, textColors)
        binding.txtType.setTextColor(listText)
        ViewCompat.setBackgroundTintList(binding.txtType, list)
        ViewCompat.setBackgroundTintMode(binding.txtType, PorterDuff.Mode.SRC_ATOP)
        ViewCompat.setBackground(binding.txtType, resources.getDrawableHelper(R.drawable.item_background))
    }

    override fun onBindViewHolder(holder: PaymentTypeVH, position: Int) {
        val type = types[position]

        holder.bindType(type, selected == type)
        // A new listener on each bind keeps a recycled view tied to the type it currently shows.
        holder.view.setOnClickListener {
            selected = type
            onSelect(type)
            notifyDataSetChanged()
        }
    }

}

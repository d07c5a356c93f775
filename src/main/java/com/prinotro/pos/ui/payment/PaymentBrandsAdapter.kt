/*
 * Lists card brands with the chosen one highlighted. A tap stores the selection, reports it
 * through onSelect, and rebinds every row so the highlight moves.
 */
package com.prinotro.pos.ui.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.pos.R
import com.prinotro.pos.model.PaymentCardBrand
import com.prinotro.pos.ui.viewHolder.PaymentCardBrandVH

class PaymentBrandsAdapter(
    val onSelect: (PaymentCardBrand) -> Unit
) : RecyclerView.Adapter<PaymentCardBrandVH>() {

    /**
     * Credit brands are shown until load supplies another list.
     */
    private var brands = PaymentCardBrand.creditBrands
    var selected: PaymentCardBrand? = null

    fun load(items: List<PaymentCardBrand>) {
        brands = items
        // A new list starts with nothing selected, so a highlight never carries over from the
        // previous list.
        selected = null
        notifyDataSetChanged()
    }

    override fun getItemCount() = brands.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardBrandVH {
        return PaymentCardBrandVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_card_brand, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PaymentCardBrandVH, position: Int) {
        val brand = brands[position]
        holder.bind(brand, selected == brand)
        holder.view.setOnClickListener {
            selected = brand
            onSelect(brand)
            // Rebinding all rows clears the highlight on the previously selected brand as well as
            // drawing the new one.
            notifyDataSetChanged()
        }
    }

}

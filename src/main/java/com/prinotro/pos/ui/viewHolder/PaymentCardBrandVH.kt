/*
 * Shows a card brand's image in a row, fully opaque when selected and at 30% opacity otherwise.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.pos.databinding.ItemCardBrandBinding
import com.prinotro.pos.model.PaymentCardBrand

class PaymentCardBrandVH(val view: View) : RecyclerView.ViewHolder(view) {

    private val binding: ItemCardBrandBinding = ItemCardBrandBinding.bind(view)
    /**
     * Clearing the drawable matters because holders are reused; without it a recycled row would
     * keep a previous brand's image.
     */
    fun bind(brand: PaymentCardBrand, isSelected: Boolean) {
        // A brand without an image shows no image.
        brand.image?.let { binding.imgCard.setImageResource(it) } ?: binding.imgCard.setImageDrawable(null)

        binding.imgCard.alpha = if (isSelected) 1f else 0.3f
    }
}

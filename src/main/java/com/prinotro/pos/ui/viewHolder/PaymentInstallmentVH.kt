/*
 * Shows an installment number in a single label and copies the selected flag onto that label's
 * view state.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.pos.databinding.ItemPaymentInstallmentBinding

class PaymentInstallmentVH(val view: View) : RecyclerView.ViewHolder(view) {

    private val binding: ItemPaymentInstallmentBinding = ItemPaymentInstallmentBinding.bind(view)
    fun bind(item: Int, isSelected: Boolean) {
        binding.txtItem.text = item.toString()
        // Setting isSelected on every bind resets a reused row that was selected before.
        binding.txtItem.isSelected = isSelected
    }
}

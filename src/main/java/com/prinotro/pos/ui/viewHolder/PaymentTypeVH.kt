/*
 * Shows one payment type's title and sets the row's selected state, so its selected styling marks
 * the chosen type.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.pos.databinding.ItemPaymentTypeBinding

class PaymentTypeVH(val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemPaymentTypeBinding.bind(view)

    fun bindType(type: PaymentType, isSelected: Boolean) {
        binding.txtType.setText(type.title)
        binding.txtType.isSelected = isSelected
    }
}

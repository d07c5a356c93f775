/*
 * Binds every transfer row after the first in the same way as TransferHistoryHolderVH, and adds a
 * type label whose visibility follows isBuyer.
 */
package com.prinotro.history.ui.transfer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.util.ui.CircleTransform
import com.prinotro.design.helper.setVisible
import com.prinotro.history.databinding.ItemRowUserTransferBinding
import com.prinotro.history.model.data.Transfer
import com.squareup.picasso.Picasso

class TransferHistoryUserVH(private val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemRowUserTransferBinding.bind(view)

    fun bindItem(transfer: Transfer) {
        binding.txtUserName.text = transfer.user?.name
        binding.txtTransferredAt.text = transfer.transferredAt

        // The cache key is built from the user id, so rows for the same user share one cached
        // image even if their picture URLs differ.
        Picasso.get()
            .load(transfer.user?.picture)
            .stableKey("${transfer.user?.id}-picture")
            .placeholder(R.drawable.user_poster_default)
            .transform(CircleTransform())
            .into(binding.imgUser)

        // This is set on every bind, because rows are recycled and may still hold the label state
        // from a previous item.
        binding.txtTypeLabel.setVisible(transfer.isBuyer)
    }
}

/*
 * Binds the first transfer row: the user's name, the transferredAt text as given, and the user's
 * picture, which Picasso loads with a placeholder and CircleTransform.
 */
package com.prinotro.history.ui.transfer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.util.ui.CircleTransform
import com.prinotro.history.databinding.ItemRowHolderTransferBinding
import com.prinotro.history.model.data.Transfer
import com.squareup.picasso.Picasso

class TransferHistoryHolderVH(private val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemRowHolderTransferBinding.bind(view)

    fun bindItem(transfer: Transfer) {
        binding.txtHolderName.text = transfer.user?.name
        binding.txtTransferredAt.text = transfer.transferredAt

        // stableKey ties the cached image to the user id rather than to the picture URL. When
        // there is no user, the key becomes "null-picture".
        Picasso.get()
            .load(transfer.user?.picture)
            .stableKey("${transfer.user?.id}-picture")
            .placeholder(R.drawable.user_poster_default)
            .transform(CircleTransform())
            .into(binding.imgHolder)
    }
}

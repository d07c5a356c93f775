/*
 * Lets DiffUtil match transactions by transactionId and redraw a row only when equals reports a
 * change.
 */
package com.prinotro.transaction.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.prinotro.transaction.model.data.Transaction

internal object TransactionListDiffCallback : DiffUtil.ItemCallback<Transaction>() {

    override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
        oldItem.transactionId == newItem.transactionId

    override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
        oldItem == newItem
}

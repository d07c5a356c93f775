/*
 * Paged adapter for transaction rows. setItems passes a PagedList to submitList, which diffs it
 * against the current list using TransactionListDiffCallback, and each bound row receives its
 * transaction plus a click that reports it to onSelect.
 */
package com.prinotro.transaction.ui.list

import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import com.prinotro.design.helper.inflate
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.Transaction

internal class TransactionListAdapter(private val onSelect: (Transaction?) -> Unit) : PagedListAdapter<Transaction, TransactionListVH>(TransactionListDiffCallback) {

    fun setItems(transactionList: PagedList<Transaction>) {
        this.submitList(transactionList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionListVH {
        val view = parent.inflate(R.layout.row_item_transaction, false)
        return TransactionListVH(view)
    }

    override fun onBindViewHolder(holder: TransactionListVH, position: Int) {
        // getItem also asks the PagedList to load around this position, and it may return null for
        // a placeholder, so both the click and the bind accept a null transaction.
        val item = getItem(position)
        holder.itemView.setOnClickListener { onSelect.invoke(item) }
        holder.bindTransaction(item)
    }
}

/*
 * Paging factory that builds a new TransactionListDataSource on each create call from the current
 * request, and posts it to itemDataSource so observers can reach that source's LiveData flags.
 */
package com.prinotro.transaction.ui.list.pagination

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.prinotro.sdk.model.request.Transactions
import com.prinotro.transaction.model.data.Transaction

internal class TransactionListDataSourceFactory(
    private val context: Context,
    request: Transactions
): DataSource.Factory<Int, Transaction>() {

    val itemDataSource = MutableLiveData<TransactionListDataSource>()

    var newRequest = request

    override fun create(): DataSource<Int, Transaction> {
        val dataSource = TransactionListDataSource(context, newRequest)
        itemDataSource.postValue(dataSource)
        return dataSource
    }

    /**
     * Only sources created after this call, for example after invalidation, use the new request.
     */
    fun setRequest(request: Transactions) {
        newRequest = request
    }

}

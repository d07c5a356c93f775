/*
 * Pages transactions for a request and exposes the status flags of the current page source.
 * getTransactions builds the source factory and the LiveData of paged lists. The status getters
 * and sendNewRequest read the lateinit factory, so getTransactions must run first or they throw
 * UninitializedPropertyAccessException.
 */
package com.prinotro.transaction.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.Transactions
import com.prinotro.transaction.model.data.Transaction
import com.prinotro.transaction.ui.list.pagination.TransactionListDataSourceFactory

/**
 * Each page load requests 25 items, and with placeholders off the list grows only by items
 * actually loaded.
 */
private const val REQUEST_PAGE_SIZE: Int = 25

class TransactionListVM(application: Application) : AndroidViewModel(application) {

    internal lateinit var transactionDataSourceFactory: TransactionListDataSourceFactory
    /**
     * Null until getTransactions runs, and each later call swaps in a new LiveData, so observers
     * must subscribe again to follow the new factory.
     */
    var pagedTransactions: LiveData<PagedList<Transaction>>? = null

    fun getTransactions(request: Transactions) {
        transactionDataSourceFactory = TransactionListDataSourceFactory(
                getApplication(),
                request
        )

        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(REQUEST_PAGE_SIZE)
                .build()

        pagedTransactions = LivePagedListBuilder(transactionDataSourceFactory, config).build()
    }

    fun getTotalResults(): LiveData<Int> {
        // switchMap moves to the totalResults of each source that itemDataSource emits and drops
        // the previous source's, and each call builds a separate LiveData.
        return Transformations.switchMap(
                transactionDataSourceFactory.itemDataSource) { input ->
            input.totalResults
        }
    }

    fun isSearching(): LiveData<Boolean> {
        return Transformations.switchMap(
                transactionDataSourceFactory.itemDataSource) { input ->
            input.searchFlag
        }
    }

    fun hasNoConnection(): LiveData<Boolean> {
        return Transformations.switchMap(
                transactionDataSourceFactory.itemDataSource) { input ->
            input.connectionErrorFlag
        }
    }

    fun getError(): LiveData<APIError> {
        return Transformations.switchMap(
                transactionDataSourceFactory.itemDataSource) { input ->
            input.errorFlag
        }
    }

    fun tokenExpired(): LiveData<Boolean> {
        return Transformations.switchMap(
                transactionDataSourceFactory.itemDataSource) { input ->
            input.logoutFlag
        }
    }

    // Swaps the request and invalidates the current source so paging reloads with it
    fun sendNewRequest(request: Transactions) {
        transactionDataSourceFactory.setRequest(request)
        // If no source has been created yet, value is null and only the factory's request changes.
        transactionDataSourceFactory.itemDataSource.value?.invalidate()
    }
}

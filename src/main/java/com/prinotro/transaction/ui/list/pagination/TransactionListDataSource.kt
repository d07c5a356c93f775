/*
 * Page-keyed source that loads transactions through TransactionsAPI, writing the wanted page
 * number into the request before each call. Page keys come from the response's pageInfo: there is
 * a next key only while currentPage is below lastPage, and a previous key only above page 1. State
 * for the screen is posted through LiveData: searching, total count, connection error, logout and
 * API error.
 */
package com.prinotro.transaction.ui.list.pagination

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.Transactions
import com.prinotro.transaction.model.data.Transaction
import com.prinotro.transaction.model.repository.TransactionsAPI

internal class TransactionListDataSource(
    context: Context,
    request: Transactions
) : PageKeyedDataSource<Int, Transaction>() {

    private val api = TransactionsAPI(context)

    /**
     * postValue is used throughout, so these can be set from any thread and observers receive the
     * values on the main thread.
     */
    var totalResults = MutableLiveData<Int>()
    var searchFlag = MutableLiveData<Boolean>()
    var logoutFlag = MutableLiveData<Boolean>()
    var connectionErrorFlag = MutableLiveData<Boolean>()
    var errorFlag = MutableLiveData<APIError>()
    /**
     * This is the same request object that was passed in; its page field is overwritten on every
     * load.
     */
    var customRequest = request

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Transaction>) {

        // The searching flag stays true until a success, error, connection failure or logout callback
        // posts again.
        setFlags(isSearching = true)
        // The initial load always starts at page 1 and ignores params; for example, currentPage 1
        // of lastPage 3 gives a null prev and a next of 2.
        customRequest.page = 1

        api.getTransactions(request = customRequest, onSuccess = { transactions, pageInfo ->
            val next = if (pageInfo.currentPage < pageInfo.lastPage) pageInfo.currentPage + 1 else null
            val prev = if (pageInfo.currentPage > 1) pageInfo.currentPage - 1 else null
            setFlags()
            totalResults.postValue(pageInfo.totalResults)
            callback.onResult(transactions, prev, next)
        }, onError = { setFlags(); errorFlag.postValue(it) }, onConnectionError = { setFlags(connectionError = true) }, onTokenExpired = { setFlags(logout = true) })
    }

    /**
     * params.key is the next key returned earlier; for example, page 2 of 3 yields next 3, and
     * page 3 yields null, which ends appending.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Transaction>) {
        setFlags(isSearching = true)
        customRequest.page = params.key

        api.getTransactions(request = customRequest, onSuccess = { transactions, pageInfo ->
            val next = if (pageInfo.currentPage < pageInfo.lastPage) pageInfo.currentPage + 1 else null
            setFlags()
            callback.onResult(transactions, next)
        }, onError = { setFlags(); errorFlag.postValue(it) }, onConnectionError = { setFlags(connectionError = true) }, onTokenExpired = { setFlags(logout = true) })
    }

    /**
     * params.key is an earlier prev key; page 2 yields prev 1, and page 1 yields null, which ends
     * prepending.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Transaction>) {
        setFlags(isSearching = true)
        customRequest.page = params.key

        api.getTransactions(request = customRequest, onSuccess = { transactions, pageInfo ->
            val prev = if (pageInfo.currentPage > 1) pageInfo.currentPage - 1 else null
            setFlags()
            callback.onResult(transactions, prev)
        }, onError = { setFlags(); errorFlag.postValue(it) }, onConnectionError = { setFlags(connectionError = true) }, onTokenExpired = { setFlags(logout = true) })
    }

    /**
     * Every call posts all three flags, so any flag not passed falls back to false; setFlags()
     * alone clears searching, connection error and logout together, while errorFlag is left
     * unchanged.
     */
    private fun setFlags(connectionError: Boolean = false, isSearching: Boolean = false, logout: Boolean = false) {
        connectionErrorFlag.postValue(connectionError)
        searchFlag.postValue(isSearching)
        logoutFlag.postValue(logout)
    }
}

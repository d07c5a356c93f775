/*
 * Loads refund reasons and submits refunds, and reports every outcome through LiveData instead of
 * callbacks, so a screen only needs to observe these fields. Values are posted with postValue, so
 * the API callbacks may run on any thread. If several posts arrive before the main thread runs,
 * observers see only the latest one.
 */
package com.prinotro.transaction.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.RefundTransaction
import com.prinotro.transaction.model.repository.TransactionsAPI

class TransactionRefundVM(application: Application) : AndroidViewModel(application) {

    private val api = TransactionsAPI(application)

    val refundReasons = MutableLiveData<List<String>>()
    val error = MutableLiveData<APIError>()
    /**
     * This class only ever posts true to these flags, so after one failure they stay true until
     * something else resets them.
     */
    val hasConnectionError = MutableLiveData<Boolean>()
    val refunded = MutableLiveData<Boolean>()
    val tokenExpired = MutableLiveData<Boolean>()

    fun getRefundDetails() {
        api.getRefundReasons(
                {
                    refundReasons.postValue(it)
                },
                {
                    LogHandler.logError(it)
                    error.postValue(it)
                },
                {
                    hasConnectionError.postValue(true)
                },
                {
                    tokenExpired.postValue(true)
                }
        )
    }

    fun refundTransaction(request: RefundTransaction) {
        api.refundTransaction(
                request,
                {
                    // Success carries no payload, so observers learn only that the refund call
                    // succeeded.
                    refunded.postValue(true)
                },
                {
                    LogHandler.logError(it)
                    error.postValue(it)
                },
                {
                    hasConnectionError.postValue(true)
                },
                {
                    tokenExpired.postValue(true)
                }
        )
    }

}

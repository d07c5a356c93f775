/*
 * Wraps TransactionAPI so callers receive only the approved-customer total as a string, with error
 * and connection callbacks passed through unchanged.
 */
package com.prinotro.report.workers

import android.content.Context
import com.prinotro.report.model.repository.TransactionAPI
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransactionReport

/**
 * Used to get data from diferent transaction API Methods
 */
class TransactionWorker(
    context: Context
) {

    private val transactionAPI = TransactionAPI(context)

    /**
     * Request data from getTransactionReport API Method
     */
    fun getTransactionReport(
        request: TransactionReport,
        onSuccess: (String) -> Unit,
        onError: (APIError) -> Unit,
        onConnectionError: () -> Unit,
    ) {
        // A null totalApprovedCustomers becomes an empty string, so onSuccess never receives null.
        transactionAPI.getTransactionReport(request, { response ->
            onSuccess(response.totalApprovedCustomers.orEmpty())
        }, onError, onConnectionError)
    }
}

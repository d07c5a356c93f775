/*
 * Fetches cash-closing data by passing the request and all three callbacks unchanged to the
 * balance service. The service comes from ServiceManager on every call and is never cached, so
 * each request uses whatever ServiceManager returns at that moment.
 */
package com.prinotro.profile.profile.model.repository

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CashClosing
import com.prinotro.sdk.model.response.CashClosingJSON
import com.prinotro.sdk.services.BalanceService

class BalanceApi {

    private fun service(): BalanceService {
        return ServiceManager.getService().balance
    }

    fun getCashClosing(
      request: CashClosing,
      onSuccess: (CashClosingJSON) -> Unit,
      onError: (APIError) -> Unit,
      onTokenExpired: () -> Unit) {
        service().getCashClosing(request, onSuccess, onError, onTokenExpired)
    }
}

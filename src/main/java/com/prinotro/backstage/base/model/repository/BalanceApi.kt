/*
 * Forwards a cash-closing request to the balance service from ServiceManager, passing the caller's
 * success, error and token-expiry callbacks through unchanged.
 */
package com.prinotro.backstage.base.model.repository

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CashClosing
import com.prinotro.sdk.model.response.CashClosingJSON
import com.prinotro.sdk.services.BalanceService

class BalanceApi {
    /**
     * Read on every call, not cached, so it follows whatever service ServiceManager currently
     * holds.
     */
    private fun service(): BalanceService = ServiceManager.service.balance

    fun getCashClosing(
        request: CashClosing,
        onSuccess: (CashClosingJSON) -> Unit,
        onError: (APIError) -> Unit,
        onTokenExpired: () -> Unit,
    ) {
        service().getCashClosing(request, onSuccess, onError, onTokenExpired)
    }
}

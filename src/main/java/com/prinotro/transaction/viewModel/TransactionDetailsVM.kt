/*
 * Fetches a transaction's cart, its details and a user's profile through the transactions and
 * consumer APIs, and publishes each successful result into its own LiveData for observers. Every
 * APIError is logged before it is passed to the caller's onError, while connection and
 * token-expiry callbacks on the transaction calls go straight through. Results are stored with
 * setValue, so the success callbacks are expected to run on the main thread.
 */
package com.prinotro.transaction.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransactionDetails
import com.prinotro.sdk.model.request.UserData
import com.prinotro.transaction.model.data.Transaction
import com.prinotro.transaction.model.data.TransactionCart
import com.prinotro.transaction.model.data.User
import com.prinotro.transaction.model.data.toModel
import com.prinotro.transaction.model.repository.ConsumerAPI
import com.prinotro.transaction.model.repository.TransactionsAPI

class TransactionDetailsVM(private val app: Application) : AndroidViewModel(app) {

    private var api = TransactionsAPI(app)
    private var userAPI = ConsumerAPI()

    /**
     * Each LiveData holds only the latest successful result, and a failed call leaves the previous
     * value in place.
     */
    val cart = MutableLiveData<TransactionCart>()
    val userData = MutableLiveData<User>()
    val details = MutableLiveData<Transaction>()

    fun getTransactionCart(
            request: TransactionDetails,
            onError: (APIError) -> Unit,
            onConnectionError: () -> Unit,
            onTokenExpired: () -> Unit
    ) {
        api.getTransactionCart(
                request,
                {
                    cart?.value = it
                },
                {
                    LogHandler.logError(it)
                    onError(it)
                },
                onConnectionError,
                onTokenExpired
        )
    }

    fun getDetails(
            request: TransactionDetails,
            onError: (APIError) -> Unit,
            onConnectionError: () -> Unit,
            onTokenExpired: () -> Unit
    ) {
        api.getDetails(
                request,
                {
                    details?.value = it
                },
                {
                    LogHandler.logError(it)
                    onError(it)
                },
                onConnectionError,
                onTokenExpired
        )
    }

    /**
     * userId must be a numeric string, because toInt throws NumberFormatException otherwise, for
     * example on "12a".
     */
    fun getUserData(userId : String, onError : (APIError) -> Unit) {
        // The request carries the stored token and a comma-separated list of the profile fields to
        // return.
        val userDataRequest = UserData(
            userId.toInt(),
            PreferencesHelper.getToken(app),
            "name,lastname,type,email,username,ddi,phone,cellphone,picture")

        // The final empty lambda means a connection failure here triggers no callback and leaves
        // userData unchanged.
        userAPI.getUserData(
            userDataRequest,
            {
                // The SDK response is converted to the app's User model before it is published.
                userData.value = it.toModel()
            },
            {
                LogHandler.logError(it)
                onError(it)
            },
            {}
        )
    }
}

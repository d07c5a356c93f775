/*
 * Ends navigation from the transfer history screen by finishing its activity.
 */
package com.prinotro.history.router

import android.app.Activity

class TransferHistoryRouter(private val activity: Activity) {

    fun goBack() {
        activity.finish()
    }
}

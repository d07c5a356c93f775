package com.prinotro.sdk.base

import java.net.URL

/**
 * Receives every failed request the SDK makes.
 */
interface ErrorLogger {
    fun logError(url: URL, requestData: String?, errorBody: String?, errorCode: Int?)
}

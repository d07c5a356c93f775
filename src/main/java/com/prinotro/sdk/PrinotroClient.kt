/*
 * Holds read-only client settings; debug defaults to false and logger to null when omitted.
 */
package com.prinotro.sdk

import com.prinotro.sdk.base.ErrorLogger
import com.prinotro.sdk.builders.Environment

class PrinotroClient(
    val key: String,
    val authToken: String,
    val userAgent: String,
    val environment: Environment,
    val customPrefix: String?,
    val debug: Boolean = false,
    val logger: ErrorLogger? = null
)

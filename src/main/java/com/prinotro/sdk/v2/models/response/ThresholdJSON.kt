package com.prinotro.sdk.v2.models.response

/**
 * Sessions whose id reaches the threshold use the online entrance report.
 */
data class ThresholdJSON(
    val threshold: Int?
)

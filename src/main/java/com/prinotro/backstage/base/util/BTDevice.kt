package com.prinotro.backstage.base.util

/**
 * A paired Bluetooth printer; stored as JSON in the preferences.
 */
data class BTDevice(
    val address: String,
    val name: String,
    val deviceProfile: Int,
    val vendor: BTVendor
)

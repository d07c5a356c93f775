/*
 * Constant keys, here the Flurry key passed to FlurryAgent at startup.
 */
package com.prinotro.backstage

object ProjectKeys {

    object Flurry {
        const val key = "YOUR_FLURRY_API_KEY"
    }
}

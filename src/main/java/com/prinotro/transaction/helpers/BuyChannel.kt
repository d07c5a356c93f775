/*
 * Maps an app id from transaction data to a purchase channel and its string resource label.
 */
package com.prinotro.transaction.helpers

import com.prinotro.transaction.R

enum class BuyChannel(val id: Int?, val string: Int) {
    APP_IOS(id = APP_IOS_ID, R.string.app_ios),
    APP_ANDROID(id = APP_ANDROID_ID, R.string.app_android),
    EMBEDDED_STORE(id = EMBEDDED_STORE_ID, R.string.embed_store),
    POS(id = POS_ID, R.string.pos),
    POS_FREEPASS(id = POS_FREEPASS_ID, R.string.pos_freepass),
    POS_WEB(id = 0, R.string.pos_web),
    OTHER(id = null, R.string.others);

    companion object {
        /**
         * The first entry whose id equals appId wins. A null appId matches OTHER directly, and any
         * unknown id also falls back to OTHER; for example, 0 resolves to POS_WEB.
         */
        fun getChannel(appId: Int?): BuyChannel =
            values().find { it.id == appId } ?: OTHER
    }
}

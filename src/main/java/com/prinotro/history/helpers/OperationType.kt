/*
 * Maps raw operation strings, ignoring case, to operation types; unknown or null text falls back
 * to CHECKOUT.
 */
package com.prinotro.history.helpers

enum class OperationType(val raw: String) {
    CHECKIN("checkin"),
    CHECKOUT("checkout");

    companion object {

        fun getType(type: String?): OperationType = values().firstOrNull {
            it.raw.equals(type, true)
        } ?: CHECKOUT
    }
}

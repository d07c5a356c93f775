/*
 * Translates a decline source code into its Portuguese display label.
 */
package com.prinotro.transaction.helpers

enum class DeclinedTypes(val declinedBy: String, val declinedValue: String) {
    ACQUIRER("acquirer", "Adquirente"),
    ANTIFRAUD("antifraud", "Antifraude");

    companion object {
        /**
         * The comparison ignores case, so "ACQUIRER" gives "Adquirente". Any input that matches no
         * entry is returned unchanged.
         */
        fun getDeclinedType(type: String): String {
            return DeclinedTypes.values().find {
                it.declinedBy.equals(
                    type,
                    ignoreCase = true
                )
            }?.declinedValue ?: type
        }
    }
}

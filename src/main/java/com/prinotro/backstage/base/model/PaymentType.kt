/*
 * Defines the fixed set of payment methods, each pairing a numeric id and a wire string with
 * display text resources and flags for card brand and installments. The companion lookups turn an
 * id or a string back into a constant and fall back to OTHER when nothing matches.
 */
package com.prinotro.backstage.base.model

import androidx.annotation.StringRes
import com.prinotro.backstage.base.R

/**
 * hasBrand and hasInstallments default to false, so only CREDIT sets both and DEBIT sets just
 * hasBrand.
 */
enum class PaymentType(
        val id: Int,
        @StringRes val displayName: Int,
        @StringRes val title: Int,
        val value: String,
        val hasBrand: Boolean = false,
        val hasInstallments: Boolean = false
) {
    CREDIT(
            id = 0,
            displayName = R.string.payment_credit,
            title = R.string.payment_credit,
            value = "creditcard",
            hasBrand = true,
            hasInstallments = true
    ),
    DEBIT(
            id = 1,
            displayName = R.string.payment_debit,
            title = R.string.payment_debit,
            value = "debitcard",
            hasBrand = true
    ),
    MONEY(
            id = 2,
            displayName = R.string.payment_money,
            title = R.string.payment_money,
            value = "money"
    ),
    OTHER(
            id = 3,
            displayName = R.string.payment_other,
            title = R.string.payment_other,
            value = "others"
    ),
    BANK_BILLET(
            id = 4,
            displayName = R.string.payment_bank_billet,
            title = R.string.payment_bank_billet,
            value = "boleto"
    ),
    FREEPASS(
            id = 5,
            displayName = R.string.payment_freepass,
            title = R.string.payment_freepass,
            value = "free"
    ),
    PAYPAL(
            id = 6,
            displayName = R.string.payment_paypal,
            title = R.string.payment_paypal,
            value = "paypal"
    ),
    TRANSFER(
            id = 7,
            displayName = R.string.payment_transfer,
            title = R.string.payment_transfer,
            value = "transfer"
    );

    companion object {

        val operatorTypes = listOf(CREDIT, DEBIT, MONEY, OTHER, BANK_BILLET)

        /**
         * Holds the five operator types plus FREEPASS, so each position equals that constant's id
         * for ids 0 to 5; PAYPAL and TRANSFER are not in this list.
         */
        val allTypes = operatorTypes + FREEPASS

        /**
         * Indexes allTypes directly and relies on position matching id: 2 gives MONEY, while 6
         * (PAYPAL's id) or -1 falls outside the six-element list and gives OTHER.
         */
        fun getType(id: Int): PaymentType =
                if (id < allTypes.size && id >= 0) {
                    allTypes[id]
                } else {
                    OTHER
                }

        /**
         * Searches only allTypes, so a string such as "paypal" yields OTHER.
         */
        fun getType(value: String): PaymentType =
                allTypes.firstOrNull { it.value == value } ?: OTHER
    }
}

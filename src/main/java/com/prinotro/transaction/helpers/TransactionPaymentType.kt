/*
 * Maps a transaction's payment type string, plus an optional card brand, to the icon and label
 * resources shown for it. Raw values are resolved through the companion getType overloads, which
 * scan the entries in declaration order and fall back to OTHER when nothing matches. paidWithCard
 * then classifies a resolved entry by its stored type string.
 */
package com.prinotro.transaction.helpers

import com.prinotro.transaction.R

enum class TransactionPaymentType(private val type: String, private val cardBrand: String?,
                                  private val drawable: Int, private val string: Int) {
    BILLET("bankbillet", null, R.drawable.ic_payment_billet, R.string.payment_billet),
    CASH("money", null, R.drawable.ic_payment_cash, R.string.payment_cash),
    COURTESY("free", null, R.drawable.ic_payment_courtesy, R.string.payment_courtesy),
    PAYPAL("paypal", null, R.drawable.ic_payment_paypal, R.string.payment_paypal),
    OTHER("other", null, R.drawable.ic_payment_other, R.string.payment_other),

    /**
     * Some brands come in two spellings (amex/americanexpress, mastercard/master), and each
     * spelling is its own entry with the same drawable, so either raw value resolves to the same
     * icon.
     */
    CREDIT_AMEX_1("creditcard", "amex", R.drawable.ic_payment_amex, R.string.payment_credit),
    CREDIT_AMEX_2("creditcard", "americanexpress", R.drawable.ic_payment_amex, R.string.payment_credit),
    CREDIT_DINERS("creditcard", "diners", R.drawable.ic_payment_diners, R.string.payment_credit),
    CREDIT_DISCOVER("creditcard", "discover", R.drawable.ic_payment_discover, R.string.payment_credit),
    CREDIT_ELO("creditcard", "elo", R.drawable.ic_payment_elo, R.string.payment_credit),
    CREDIT_MASTER_1("creditcard", "mastercard", R.drawable.ic_payment_master, R.string.payment_credit),
    CREDIT_MASTER_2("creditcard", "master", R.drawable.ic_payment_master, R.string.payment_credit),
    CREDIT_VISA("creditcard", "visa", R.drawable.ic_payment_visa, R.string.payment_credit),
    /**
     * A card payment whose brand is null resolves to this entry in the two-argument lookup.
     */
    CREDIT_NOT_DEFINED("creditcard", null, R.drawable.ic_payment_other, R.string.payment_credit),

    DEBIT_AMEX_1("debitcard", "amex", R.drawable.ic_payment_amex, R.string.payment_debit),
    DEBIT_AMEX_2("debitcard", "americanexpress", R.drawable.ic_payment_amex, R.string.payment_debit),
    DEBIT_DINERS("debitcard", "diners", R.drawable.ic_payment_diners, R.string.payment_debit),
    DEBIT_DISCOVER("debitcard", "discover", R.drawable.ic_payment_discover, R.string.payment_debit),
    DEBIT_ELO("debitcard", "elo", R.drawable.ic_payment_elo, R.string.payment_debit),
    DEBIT_MASTER_1("debitcard", "mastercard", R.drawable.ic_payment_master, R.string.payment_debit),
    DEBIT_MASTER_2("debitcard", "master", R.drawable.ic_payment_master, R.string.payment_debit),
    DEBIT_VISA("debitcard", "visa", R.drawable.ic_payment_visa, R.string.payment_debit),
    DEBIT_NOT_DEFINED("debitcard", null, R.drawable.ic_payment_other, R.string.payment_debit);

    companion object {

        /**
         * Both fields are compared ignoring case, and Kotlin's nullable equals treats two nulls as
         * equal, so ("money", null) gives CASH and ("creditcard", null) gives CREDIT_NOT_DEFINED.
         * A card type with an unlisted brand, e.g. ("creditcard", "hipercard"), matches nothing
         * and gives OTHER.
         */
        fun getType(type: String?, cardBrand: String?) =
                values().find { it.type.equals(type, true) && it.cardBrand.equals(cardBrand, true) } ?: OTHER

        /**
         * Ignores the brand and returns the first match in declaration order, so "creditcard"
         * yields CREDIT_AMEX_1 and therefore the Amex icon.
         */
        fun getType(type: String?) = values().find { it.type.equals(type, true) } ?: OTHER

        /**
         * The comparison is case-sensitive against the stored type, and every entry stores its
         * type in lowercase.
         */
        fun paidWithCard(paymentType: TransactionPaymentType) =
                paymentType.type == "creditcard" || paymentType.type == "debitcard"
    }

    fun getType() = type

    fun getCardBrand() = cardBrand

    fun getDrawable() = drawable

    fun getString() = string
}

/*
 * Extension helpers that format money, conversion percentages and phone numbers, and that toggle
 * view visibility and enablement.
 */
package com.prinotro.transaction.helpers

import android.telephony.PhoneNumberUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import java.text.NumberFormat
import java.util.Locale

fun Int.currencyFormat(): String {
    return this.toLong().currencyFormat()
}

/**
 * Treats the value as cents: 12345 is divided by 100.0 and formatted as 123.45 in Brazilian reais
 * under the pt-BR locale.
 */
fun Long.currencyFormat(): String {
    return NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(this/100.0) ?: EMPTY_STRING
}

/**
 * Integer percentage of approved over total, with strings that are not numbers parsed to null. For
 * example, 7 approved of 20 gives 700 / 20 = "35%", and a total of 0 short-circuits to "0%".
 */
fun conversionValue(totalTransactions: String?, approvedTransactions: String?): String {
    val totalTransactionsInteger = totalTransactions?.toIntOrNull()
    val approvedTransactionsInteger = approvedTransactions?.toIntOrNull()

    return when (totalTransactionsInteger) {
        0 -> "${0}%"
        else -> {
            val conversionValue =
                approvedTransactionsInteger?.times(100)?.div(totalTransactionsInteger ?: 1)
            "$conversionValue%"
        }
    }
}

/**
 * setHidden(true) sets GONE, the inverse of setVisible(true).
 */
fun View.setHidden(condition: Boolean = true) {
    this.visibility = if (condition) GONE else VISIBLE
}

fun View.setVisible(condition: Boolean = true) {
    this.visibility = if (condition) VISIBLE else GONE
}

/**
 * A call with no arguments resolves to this overload rather than the one with a default parameter.
 */
fun View.setVisible() {
    this.visibility = VISIBLE
}

fun View.setEnabledWhen(condition: Boolean = false) {
    this.isEnabled = condition
}

/**
 * Null or empty input returns an empty string. Otherwise PhoneNumberUtils formats the number for
 * the given country, which is "BR" by default.
 */
fun String?.formatToPhone(country: String = LOCALE_DEFAULT_KEY): String {
    return if (this.isNullOrEmpty()) EMPTY_STRING else
        PhoneNumberUtils.formatNumber(this, country)
}

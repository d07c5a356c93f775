/*
 * Formats an integer amount in hundredths as Brazilian real text using the pt-BR currency format,
 * with or without the symbol. If formatting throws IllegalArgumentException, it logs the error and
 * returns the unscaled integer instead.
 */
package com.prinotro.backstage.base.helpers.currency

import com.prinotro.backstage.base.trackers.LogHandler

import java.text.NumberFormat

object CurrencyFormatter {
    private const val SHIFT_FACTOR = 0.01

    private const val SPACE_CHAR = "\u00A0"

    fun setBRLCurrencyFormat(value: Int, withCurrencySymbol: Boolean = true): String {
        return try {
            val currencyInstance = NumberFormat.getCurrencyInstance(CurrencyLocale.locale)
            // The amount is scaled before formatting, so 12345 becomes 123.45 and is shown with a
            // comma decimal separator.
            val formattedCurrency = currencyInstance.format(value * SHIFT_FACTOR)
            if (!withCurrencySymbol) {
                // Removing the symbol from a negative value can leave a gap after the minus sign,
                // as in "- 1,50". The let joins the sign back onto the digits to give "-1,50".
                formattedCurrency
                    .replace(currencyInstance.currency?.symbol ?: CurrencyLocale.BR_CURRENCY_SYMBOL, "")
                    .trim()
                    .let { if (it.startsWith("-")) "-" + it.removePrefix("-").trim() else it }
            } else {
                // Only output that keeps the symbol has its no-break spaces turned into plain
                // spaces.
                formattedCurrency.replace(SPACE_CHAR, " ")
            }
        } catch (e: IllegalArgumentException) {
            LogHandler.logError(e)

            // The fallback skips the 0.01 scaling, so 12345 returns "R$ 12345".
            val valueString = value.toString()
            if (withCurrencySymbol) "${CurrencyLocale.BR_CURRENCY_SYMBOL} $valueString" else valueString
        }
    }
}

/*
 * Holds the pt-BR locale and the real symbol that CurrencyFormatter uses for formatting and as its
 * fallback symbol.
 */
package com.prinotro.backstage.base.helpers.currency

import java.util.Locale

object CurrencyLocale {
    const val BR_CURRENCY_SYMBOL = "R$"

    private const val LOCALE_LANGUAGE = "pt"
    private const val LOCALE_COUNTRY = "BR"

    val locale = Locale(LOCALE_LANGUAGE, LOCALE_COUNTRY)
}

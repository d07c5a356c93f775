/*
 * Extension helpers for lists, money, percentages, resources and activity setup. Currency
 * formatting picks a Locale from a currency code and, for UYU, swaps the currency symbol. The
 * percentage helpers return 0 when the total is zero. Activity setup applies the translucent
 * status bar before the content view is set.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * Visits every element. Once one matches, by is no longer called, but the loop still runs to the
 * end.
 */
fun <T> Iterable<T>.contains(by: (T) -> Boolean): Boolean {
    var isContains = false
    forEach { if (isContains || by(it)) isContains = true }
    return isContains
}

/**
 * A null code or any code not listed falls to pt-BR, so 10.5 with "GBP" is formatted in the
 * Brazilian style.
 */
fun Double.toCurrency(acceptedCurrency: String? = null): String {
    val uruguayanCurrency = "UYU"
    val eurCurrency = "EUR"
    val instanceCurrency = if(acceptedCurrency == uruguayanCurrency) "\$U" else null
    val locale =
        when (acceptedCurrency) {
            uruguayanCurrency -> Locale("es", "UY")
            eurCurrency -> Locale("es", "ES")
            "USD" -> Locale("en", "US")
            else -> Locale("pt", "BR")
        }
    val formatter = NumberFormat.getCurrencyInstance(locale)
    // Only UYU reaches this branch. The es-UY symbols get $U as their currency symbol and are
    // assigned back to the formatter before formatting.
    return instanceCurrency?.let { sig ->
        val decimalFormat = formatter as DecimalFormat
        decimalFormat.decimalFormatSymbols = decimalFormat.decimalFormatSymbols.also { it.currencySymbol = sig }
        decimalFormat.format(this)
    } ?: run { formatter.format(this) } ?: ""
}

fun AppCompatActivity.setFullScreen() {
    // Lets content lay out behind the status bar without hiding the bar.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
}

fun AppCompatActivity.setupActivity(layout: Int, translucent: Boolean = true) {
    if (translucent) setTranslucentStatusBar()
    setContentView(layout)
}

fun AppCompatActivity.setupActivity(view: View, translucent: Boolean = true) {
    if (translucent) setTranslucentStatusBar()
    setContentView(view)
}

infix fun Int.percentOf(total: Int): Int {
    // Rounds down, so 2 percentOf 3 is 200 / 3 = 66.
    return if (total == 0) 0 else (this * 100).floorDiv(total)
}

infix fun Int.ceilPercentOf(total: Int): Int {
    // Rounds up, so 2 of 3 gives 66.67 and then 67. A zero total gives a non-finite quotient,
    // which is then replaced by 0.
    return kotlin.math.ceil((this * 100.0 / total)).toInt().let {
        if (total == 0) 0 else it
    }
}

infix fun Int.percentString(context: Context): String =
    String.format(R.string.percent_value.getString(context), this)

fun Int.getString(context: Context): String = context.resources.getString(this) ?: ""

fun Int.getCurrency(): String =
    NumberFormat.getCurrencyInstance(Locale.getDefault()).format(this) ?: ""

fun Int.getLocalFormat(): String =
    NumberFormat.getNumberInstance(Locale.getDefault()).format(this) ?: ""

fun Float.getCurrency(acceptedCurrency: String? = null): String {
    val eurCurrency = "EUR"
    val formatter = NumberFormat.getCurrencyInstance(
        when (acceptedCurrency) {
            eurCurrency -> Locale("es", "ES")
            else -> Locale("pt", "BR")
        }
    )
    return formatter.format(this) ?: ""
}

fun Long.toDate(): Date = Date(this)
fun View.isVisible(): Boolean = this.visibility == View.VISIBLE

infix fun Float.percentOf(total: Float): Float {
    return (this * 100 / total).let {
        if (total == 0f) 0f else it
    }
}

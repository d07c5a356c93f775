/*
 * String formatting helpers for quantity and plural messages, diacritic stripping, HTML spans,
 * identifier case conversion and CPF masking.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import java.text.MessageFormat
import java.text.Normalizer
import java.util.Locale

/**
 * After NFD decomposition, for example "é" becomes "e" plus a combining accent; this regex removes
 * the accent.
 */
private val REGEX_NORMALIZE: Regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun String.withQuantity(number: Int): String = this.withQuantity(number.toLong())

/**
 * Fills placeholder {0} in the receiver with number, using MessageFormat's locale-dependent number
 * formatting.
 */
fun String.withQuantity(number: Long): String {
    return MessageFormat.format(this, number).orEmpty()
}

fun Int.pluralFormat(context: Context, @StringRes string: Int): String =
    MessageFormat.format(context.getString(string), this)

fun CharSequence.normalize(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(REGEX_NORMALIZE, "")
}

fun String.upperCased(): String = this.uppercase(Locale.getDefault())

fun String.toSpannedText(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/**
 * "event_id" becomes "eventId". An underscore followed by a digit or by another underscore is left
 * as is.
 */
fun String.snakeToLowerCamelCase(): String {
    return Regex("_[a-zA-Z]").replace(this) {
        it.value.replace("_","").uppercase()
    }
}

/**
 * Every run of eleven consecutive digits is masked. "12345678901" becomes "123.456.789-01"; input
 * that already contains dots does not match and is returned unchanged.
 */
fun String.applyCPFMask(): String {
    return Regex("(\\d{3})(\\d{3})(\\d{3})(\\d{2})").replace(this,"$1.$2.$3-$4")
}

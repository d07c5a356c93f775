package com.prinotro.backstage.base.helpers

/**
 * Get the String value of the payment option for printing.
 */
fun getFormattedPaymentOption(payment: String): String {
    // Matching ignores case. Unknown options print as an empty string.
    return when(payment.lowercase()) {
        "boleto" -> "Boleto"
        "money" -> "Dinheiro"
        "pix" -> "Pix"
        "others" -> "Outros"
        "none" -> "Gratuito"
        "free" -> "Cortesia"
        else -> ""
    }
}

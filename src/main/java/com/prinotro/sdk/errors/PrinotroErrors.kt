package com.prinotro.sdk.errors

import java.util.Locale

/**
 * The SDK's own error texts, in the language of the default locale (pt, en or es; pt otherwise).
 * refreshLanguage picks them again after the locale changes.
 */
object PrinotroErrors {

    const val API_CATEGORY = "API ERROR"
    const val NETWORK_CATEGORY = "NETWORK ERROR"

    private class Texts(
        val title: String,
        val message: String,
        val connection: String
    )

    private val texts = mapOf(
        "pt" to Texts(
            "Erro",
            "Ocorreu um erro inesperado",
            "Sem conexão com a internet"
        ),
        "en" to Texts(
            "Error",
            "An unexpected error occurred",
            "No internet connection"
        ),
        "es" to Texts(
            "Error",
            "Ocurrió un error inesperado",
            "Sin conexión a internet"
        )
    )

    private var current = pick()

    val defaultTitle: String get() = current.title
    val defaultMessage: String get() = current.message
    val connectionMessage: String get() = current.connection

    fun refreshLanguage() {
        current = pick()
    }

    private fun pick(): Texts = texts[Locale.getDefault().language] ?: texts.getValue("pt")
}

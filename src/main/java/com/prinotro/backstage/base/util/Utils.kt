package com.prinotro.backstage.base.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object Utils {

    fun getBrazilPortugueseLocale(): Locale = Locale("pt", "BR")

    /**
     * Makes the locale the JVM default and the one of the context's resources.
     */
    @Suppress("DEPRECATION")
    fun setDefaultLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}

/*
 * Holds a process-wide, mutable locale, initialised from the JVM default.
 */
package com.prinotro.backstage.base

import java.util.Locale

object LocaleManager {
    var currentLocale: Locale? = Locale.getDefault()
}

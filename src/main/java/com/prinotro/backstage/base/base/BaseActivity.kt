/*
 * Wraps each subclassed activity's base context in a configuration using the stored locale, so
 * resources resolve in that language. The same locale also becomes the JVM default and is stored
 * on LocaleManager, and PrinotroErrors refreshes its language.
 */
package com.prinotro.backstage.base.base

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.LocaleManager
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.sdk.errors.PrinotroErrors
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    private val multiLanguageIsEnabled = true

    override fun attachBaseContext(newBase: Context?) {

        if (!multiLanguageIsEnabled) {
            PreferencesHelper(newBase)
                .selectedLocale = "pt"
        }

        // A missing stored value falls back to "pt"; with the flag false, the preference is first
        // overwritten with "pt", so that value is read here.
        val locale = Locale(PreferencesHelper(newBase).selectedLocale ?: "pt")

        Locale.setDefault(locale)
        PrinotroErrors.refreshLanguage()
        LocaleManager.currentLocale = locale

        val config = Configuration(newBase?.resources?.configuration)
        config.setLocale(locale)

        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }
}

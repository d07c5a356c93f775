/*
 * Application startup: creates the shared Flutter engine group, chooses the backend environment
 * from a stored preference and loads service keys for it, then starts Firebase, feature flags and
 * Flurry and sets pt_BR as the default locale. MultiDex is installed in attachBaseContext, which
 * runs before onCreate.
 */
package com.prinotro.backstage

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.flurry.android.FlurryAgent
import com.google.firebase.FirebaseApp
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.helpers.FeatureFlag
import com.prinotro.backstage.base.helpers.FlutterHelper
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.util.Utils
import com.prinotro.sdk.builders.Environment
import io.flutter.embedding.engine.FlutterEngineGroup
import java.util.Locale

class EMApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // The engine group is created first and shared through FlutterHelper before the rest of
        // the setup.
        engines = FlutterEngineGroup(this)
        FlutterHelper.engineGroup = engines

        // With no stored environment the app falls back to "prod".
        val environmentName = PreferencesHelper(this).environment ?: "prod"

        val customEnvValue = "_custom"

        // Matches the marker anywhere in the name; "abc_custom" gives Environment.CUSTOM with
        // customPrefix "abc", because replace removes every occurrence of the marker.
        val hasCustomEnvironment = environmentName.contains(customEnvValue)

        val customUrl = if (hasCustomEnvironment) {
            environmentName.replace(customEnvValue, "")
        } else {
            null
        }

        ServiceManager.loadKeys(
            context = this,
            newEnvironment = if (!hasCustomEnvironment) {
                // Compares lowercase enum names with the stored value, so "prod" selects PROD; an
                // unknown name also ends at PROD.
                Environment.values()
                    .find { it.name.lowercase(Locale.ROOT) == environmentName }
                    ?: Environment.PROD
            } else {
                Environment.CUSTOM
            },
            customPrefix = customUrl
        )

        FirebaseApp.initializeApp(this)
        FeatureFlag.configure()

        FlurryAgent.Builder()
            .withLogEnabled(true)
            .build(this, ProjectKeys.Flurry.key)

        // Force pt_BR as the default locale
        Utils.setDefaultLocale(this, Utils.getBrazilPortugueseLocale())
    }

    /**
     * Assigned at the start of onCreate; reading it earlier throws.
     */
    lateinit var engines: FlutterEngineGroup

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}

/*
 * Holds values read from Firebase Remote Config and parses two JSON flags into typed config
 * objects through Gson. configure must run first. It reads the numeric flags at once from the
 * active values, then reads them again, along with appConfigs and posConfigs, after a successful
 * fetchAndActivate. The config objects stay null until that fetch succeeds, and also when parsing
 * fails.
 */
package com.prinotro.backstage.base.helpers

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.model.AppConfigs
import com.prinotro.backstage.base.model.POSConfig

object FeatureFlag {
    var appConfigs: AppConfigs? = null
        private set

    var posConfigs: POSConfig? = null
        private set

    var psResetDatabaseKey: Long = 0L
        private set

    // Datadog
    var datadogPercentRate: Float = 75f
        private set

    fun configure() {
        val remoteConfig = Firebase.remoteConfig

        // A zero minimum interval lets every configure call fetch from the server instead of
        // reusing a cached result.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 0 })
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        psResetDatabaseKey = remoteConfig.getLong("ps_reset_database_key")
        datadogPercentRate = remoteConfig.getDouble("datadogPercentRate").toFloat()

        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                psResetDatabaseKey = remoteConfig.getLong("ps_reset_database_key")
                datadogPercentRate = remoteConfig.getDouble("datadogPercentRate").toFloat()
                appConfigs = getAppConfig()
                posConfigs = getPOSConfig()
            }
        }
    }

    /**
     * Round-trips the raw map through JSON to bind it to AppConfigs. A missing key becomes an
     * empty object rather than null.
     */
    private fun getAppConfig(): AppConfigs? {
        return try {
            Gson().fromJson(
                Gson().toJson(getMapFlagValue("appConfigs") ?: mapOf<String, Any>()),
                object : TypeToken<AppConfigs>() {}.type,
            )
        } catch (e: Exception) {
            null
        }
    }

    private fun getPOSConfig(): POSConfig? {
        return try {
            Gson().fromJson(
                Gson().toJson(getMapFlagValue("posConfigs") ?: mapOf<String, Any>()),
                object : TypeToken<POSConfig>() {}.type,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null when the stored value cannot be parsed as a JSON object.
     */
    fun getMapFlagValue(key: String): Map<String, Any>? {
        val remoteConfig = Firebase.remoteConfig
        return try {
            val value = remoteConfig.getValue(key)
            Gson().fromJson(value.asString(), object : TypeToken<Map<String, Any>>() {}.type)
        } catch (e: Exception) {
            return null
        }
    }
}

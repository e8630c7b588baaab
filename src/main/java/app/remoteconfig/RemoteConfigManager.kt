/*
 * Wraps the Firebase Remote Config singleton. Construction sets an in-app default, applies a
 * one-hour minimum fetch interval, starts a fetch-and-activate and registers an update listener,
 * and the flag checks then read the activated values.
 */
package app.remoteconfig

import config.BranchBuildConfig
import app.fallback.FallbackSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigManager(
    private val branchBuildConfig: BranchBuildConfig,
    private val remoteConfigDefaultValueProvider: FallbackSource?
) {

    /**
     * Firebase remote config wrapped class to fetch remote values
     */
    private val firebaseConfig: FirebaseRemoteConfig

    /**
     * Caches firebase config values for 1 hours
     */
    private val cacheExpiration: Long = 3600

    init {
        firebaseConfig = FirebaseRemoteConfig.getInstance()
        setRemoteConfigDefaults()
        fetchRemoteConfig()
        firebaseConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(this, 0))
    }

    fun isValsaVexEnabled(): Boolean {
        // Internal builds get true whatever the remote value is; other builds follow the remote
        // flag.
        return firebaseConfig.getBoolean("allow_ebt_cash_dev") || branchBuildConfig.isInternal
    }

    private fun setRemoteConfigDefaults() {
        firebaseConfig.setDefaultsAsync(mapOf("allow_ada_ai_agent_for_chat" to false))
    }

    private fun fetchRemoteConfig() {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        firebaseConfig.setConfigSettingsAsync(settings)
        // Neither task is awaited, so the constructor returns before fetched values are activated,
        // and early reads see the defaults or earlier activated values.
        firebaseConfig.fetchAndActivate()
    }
}

// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served): values come from the in-app defaults only; nothing is fetched.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, Any?>()
    private val listeners = mutableListOf<ConfigUpdateListener>()

    /** The default for [key] when it is a boolean (or "true"); false otherwise. */
    fun getBoolean(key: String): Boolean = when (val value = defaults[key]) {
        is Boolean -> value
        is String -> value.equals("true", ignoreCase = true)
        else -> false
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>) {
        this.defaults.putAll(defaults)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {}

    /** Nothing to fetch here; the defaults are already active. */
    fun fetchAndActivate() {}

    fun activate() {}

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        listeners.add(listener)
    }

    companion object {
        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}

// Stand-in for Firebase Analytics' FirebaseAnalytics (the SDK is not served here): keeps the
// logged events and user properties in memory instead of sending them to Firebase.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** Events logged so far, oldest first, each with its parameters. */
    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()

    /** User properties set so far. */
    val userProperties: MutableMap<String, String?> = linkedMapOf()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}

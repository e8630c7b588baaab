// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics (the registry serves no Crashlytics artifact): the custom keys, exceptions and log lines the app records, kept in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    /** The custom keys set so far, attached to crash reports by the real SDK. */
    val customKeys: MutableMap<String, String> = mutableMapOf()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    /** Exceptions and log lines recorded so far, oldest first. */
    val recordedExceptions: MutableList<Throwable> = mutableListOf()

    val logLines: MutableList<String> = mutableListOf()

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }

    fun log(message: String) {
        logLines.add(message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

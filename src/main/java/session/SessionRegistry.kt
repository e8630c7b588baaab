package session

import androidx.collection.SimpleArrayMap

/** Process-wide registry of the support chat channels that are active now, by channel name. */
class SessionRegistry private constructor() {
    val activeChannels = SimpleArrayMap<String, Any>()

    companion object {
        private val instance = SessionRegistry()

        @JvmStatic
        fun getInstance(): SessionRegistry = instance
    }
}

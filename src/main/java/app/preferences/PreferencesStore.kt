package app.preferences

/** A store of settings kept on the device that signing out clears. */
interface PreferencesStore {
    /** Clears what the store keeps (a store may keep settings that outlive the session). */
    suspend fun clear()
}

package app.store

/**
 * A preferences store that can be reset to its defaults, e.g. when the user signs out.
 */
interface ClearableStore {
    /** Resets the stored preferences to their defaults. */
    suspend fun clearPreferences()
}

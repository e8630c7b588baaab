package repository

import com.alleria.models.api.user.UserPreferences

/** The stored user preferences: read, change and reset them. */
interface UserPreferencesRepository {
    suspend fun getData(): UserPreferences

    suspend fun updateData(transform: (UserPreferences) -> UserPreferences): UserPreferences

    /** Resets the stored user preferences to their defaults. */
    suspend fun clear()
}

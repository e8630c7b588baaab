package contracts

import com.alleria.models.api.user.UserPreferences

/**
 * The user's stored preferences (name, email, phone and the like).
 */
interface UserDataSource {
    suspend fun getData(): UserPreferences

    suspend fun updateData(transform: (UserPreferences) -> UserPreferences): UserPreferences
}

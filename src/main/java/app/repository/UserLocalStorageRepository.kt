/*
 * Implements UserDataSource by passing reads and transform-based updates of UserPreferences
 * straight to the injected UserPreferencesRepository, with no caching or extra logic.
 */
package app.repository

import repository.UserPreferencesRepository
import com.alleria.models.api.user.UserPreferences
import contracts.UserDataSource

class UserLocalStorageRepository(
	private val userLocalStorage: UserPreferencesRepository
) : UserDataSource, app.location.ValueMarker {
	override suspend fun getData(): UserPreferences = userLocalStorage.getData()

	override suspend fun updateData(
		transform: (UserPreferences) -> UserPreferences
	) = userLocalStorage.updateData(transform)
}

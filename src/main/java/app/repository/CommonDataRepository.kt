package app.repository

import auth.SecurityCheckContract

/**
 * Passes reads and updates straight through to the injected storage, adding no caching or locking
 * of its own.
 */
class CommonDataRepository(
	private val commonLocalStorage: SecurityCheckContract
) {
	suspend fun getData(): CommonPreferences = commonLocalStorage.getData()

	suspend fun updateData(
		transform: (CommonPreferences) -> CommonPreferences
	) = commonLocalStorage.updateData(transform)
}

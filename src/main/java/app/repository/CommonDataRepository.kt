/*
 * Passes reads and transform-based updates of the shared CommonPreferences straight to the
 * injected SecurityCheckContract storage, adding no logic.
 */
package app.repository

import auth.SecurityCheckContract
import com.alleria.models.api.common.CommonPreferences

class CommonDataRepository(
	private val commonLocalStorage: SecurityCheckContract
) {
	suspend fun getData(): CommonPreferences = commonLocalStorage.getData()

	suspend fun updateData(
		transform: (CommonPreferences) -> CommonPreferences
	) = commonLocalStorage.updateData(transform)
}

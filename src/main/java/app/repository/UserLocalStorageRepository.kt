package app.repository

import app.wallet.state.WalletContent
import com.alleria.models.api.user.UserPreferences
import contracts.UserDataSource

/**
 * Thin adapter exposing the wallet storage through the UserDataSource contract.
 */
class UserLocalStorageRepository(
	private val userLocalStorage: WalletContent
) : UserDataSource {
	override suspend fun getData(): UserPreferences = userLocalStorage.getData()

	override suspend fun updateData(
		transform: (UserPreferences) -> UserPreferences
	) = userLocalStorage.updateData(transform)
}

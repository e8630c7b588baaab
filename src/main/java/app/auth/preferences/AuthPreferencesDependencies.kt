/*
 * Bundles the auth repository, navigator and dark-mode check shared by the auth preferences code.
 */
package app.auth.preferences

import app.darkmode.IsDarkModeEnabled
import app.repository.AuthRepository
import valvirix.ValviRixNavigator

internal class AuthPreferencesDependencies(
    val authRepository: AuthRepository,
    val valviRixNavigator: ValviRixNavigator,
    val isDarkModeEnabled: IsDarkModeEnabled,
)

/*
 * Suspends until local storage emits its first auth preferences value and returns that value's
 * launch-lock flag.
 */
package app.auth.preferences

import kotlinx.coroutines.flow.first

internal class LoadAuthPreferences(private val dependencies: AuthPreferencesDependencies) {
    suspend operator fun invoke(): Boolean {
        return dependencies.authRepository.localStorage.authPreferences.first().isOnLaunchLockEnabled
    }
}

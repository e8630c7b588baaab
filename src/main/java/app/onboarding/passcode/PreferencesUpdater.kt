/*
 * Function that rebuilds AuthPreferences from the user settings' launch-lock flag and whether the
 * app brand matches one card type.
 */
package app.onboarding.passcode

import app.theme.CardType
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.ewa.UserSettings
import theme2.AppThemeProvider

class PreferencesUpdater(
    private val settings: UserSettings,
    private val owner: PasscodeEntryViewModel,
    private val kind: Int
) : Function1<AuthPreferences, AuthPreferences> {
    /**
     * Casting appConfiguration throws ClassCastException unless it implements AppThemeProvider;
     * the second flag is true only when the brand equals that one card type.
     */
    override fun invoke(preferences: AuthPreferences): AuthPreferences = when (kind) {
        0 -> AuthPreferences(
            settings.isLaunchLockEnabled,
            (owner.appConfiguration as AppThemeProvider).brand == CardType.UberProCard
        )

        else -> AuthPreferences(
            settings.isLaunchLockEnabled,
            (owner.appConfiguration as AppThemeProvider).brand == CardType.UberProCard
        )
    }
}

/*
 * Applies the stored theme setting to the app's night mode, and only for the BranchCard and
 * UberProCard brands. It reads the stored mode from CommonDataRepository and sets
 * FeatureFlags.enabled to whether dark is in effect. It then compares the requested themeMode with
 * the stored mode and the OS night state, and marks onboarding complete when they differ. Finally
 * it picks UiModeManager or AppCompatDelegate by SDK level.
 */
package app.auth

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.flags2.FeatureFlags
import app.repository.AuthRepository
import app.repository.CommonDataRepository
import app.theme.CardType
import app.theme.ThemeMarker
import app.ui.theme.ThemeMode
import android.content.res.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme2.AppThemeProvider

class ThemeApplier(
    private val appConfiguration: ThemeMarker,
    private val commonRepository: CommonDataRepository,
    private val authRepository: AuthRepository,
    private val applicationContext: Context
) {

    // Apply dark mode, only for the Branch and UberProCard brands
    suspend fun applyTheme(themeMode: ThemeMode?) {
        // This cast requires appConfiguration to be an AppThemeProvider, otherwise it throws.
        if ((appConfiguration as AppThemeProvider).brand !in listOf(
                CardType.BranchCard,
                CardType.UberProCard,
            )
        )
            return

        val currentThemeMode = commonRepository.getData().themeSetting
        // SYSTEM counts as dark only while the OS configuration reports night mode.
        FeatureFlags.enabled =
            (currentThemeMode == ThemeMode.SYSTEM && applicationContext.isDarkMode()) ||
                    (currentThemeMode ==
                            ThemeMode.DARK)

        val themeModeInOS = applicationContext.isDarkMode()
        // No need to restart when loading the theme mode that is already present.
        val needsRestart = (themeMode == ThemeMode.LIGHT && currentThemeMode == ThemeMode.DARK) ||
                (themeMode == ThemeMode.DARK && currentThemeMode == ThemeMode.LIGHT) ||
                (themeMode == ThemeMode.SYSTEM && !themeModeInOS && currentThemeMode == ThemeMode.DARK) ||
                (themeMode == ThemeMode.SYSTEM && themeModeInOS && currentThemeMode == ThemeMode.LIGHT) ||
                (themeMode == ThemeMode.DARK && !themeModeInOS && currentThemeMode == ThemeMode.SYSTEM) ||
                (themeMode == ThemeMode.LIGHT && themeModeInOS && currentThemeMode == ThemeMode.SYSTEM)

        val themeRepoMode: Int
        val themeModeForSDKVersionLessThanS: Int
        // The applied night mode comes from the stored setting, not from the themeMode argument.
        when (currentThemeMode) {
            ThemeMode.DARK -> {
                themeRepoMode = UiModeManager.MODE_NIGHT_YES
                themeModeForSDKVersionLessThanS = AppCompatDelegate.MODE_NIGHT_YES
            }

            ThemeMode.LIGHT -> {
                themeRepoMode = UiModeManager.MODE_NIGHT_NO
                themeModeForSDKVersionLessThanS = AppCompatDelegate.MODE_NIGHT_NO
            }

            // Automatically set by Android based on system settings.
            ThemeMode.SYSTEM -> {
                themeRepoMode = UiModeManager.MODE_NIGHT_AUTO
                themeModeForSDKVersionLessThanS = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }

        if (needsRestart) {
            // The onboarding flag is set only on a restart and is never cleared here.
            authRepository.hasCompletedOnboarding = true
        }
        // Android S and later set the night mode per application through UiModeManager. Older
        // versions use AppCompatDelegate instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
                .setApplicationNightMode(themeRepoMode)
        } else {
            // The AppCompatDelegate call is made on the main dispatcher, whatever context
            // applyTheme was called from.
            withContext(Dispatchers.Main) {
                AppCompatDelegate.setDefaultNightMode(themeModeForSDKVersionLessThanS)
            }
        }
    }
}

/** True while the system is in night mode. */
private fun Context.isDarkMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

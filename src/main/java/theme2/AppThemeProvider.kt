/*
 * Serves as an AppConfiguration with fixed brand values and the light and dark themes it is given.
 * render chooses the dark or light set from FeatureFlags.enabled and provides colors, typography,
 * button color scheme, a bounded ripple and the card type to content through composition locals.
 */
package theme2

import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.flags2.FeatureFlags
import app.theme.AppTheme
import app.theme.CardType
import app.theme.ColorScheme
import app.theme.LocalAppColorScheme
import app.theme.LocalAppTypography
import app.theme.LocalCardType
import config.AppConfiguration
import app.ui.theme.ThemeMode
import app.theme.Typography

class AppThemeProvider(
    private val lightAppColors: AppTheme,
    private val darkAppColors: AppTheme,
    private val lightAppButtonValues: ColorScheme,
    private val darkAppButtonValues: ColorScheme,
    private val appTypography: Typography
) : AppConfiguration {
    /**
     * The brand here and the card type provided in render are both BranchCard, whichever mode is
     * chosen.
     */
    override val brand: CardType = CardType.BranchCard
    override val deepLinkScheme: String = "brandapp://"
    override val supportedIds: Set<String> = setOf("1001")
    override val lightColors: AppTheme get() = lightAppColors
    override val darkColors: AppTheme get() = darkAppColors
    override val lightButtonValues: ColorScheme get() = lightAppButtonValues
    override val darkButtonValues: ColorScheme get() = darkAppButtonValues

    @Composable
    override fun render(content: @Composable () -> Unit) {
        val wallet = FeatureFlags.enabled
        // The value is remembered under the flag value read just above as key, so it is
        // recalculated only when that value changes between recompositions.
        val isDark = remember(wallet) { FeatureFlags.enabled }
        // A true flag selects the dark colors and button scheme; false selects the light ones.
        val (colors, buttonColors, mode) =
            if (isDark) Triple(darkAppColors, darkAppButtonValues, ThemeMode.DARK)
            else Triple(lightAppColors, lightAppButtonValues, ThemeMode.LIGHT)

        CompositionLocalProvider(
            AppTheme.LocalColorTokens provides colors,
            LocalAppTypography provides appTypography,
            LocalAppColorScheme provides buttonColors,
            LocalIndication provides ripple(bounded = true, radius = Dp.Unspecified, color = Color.Unspecified),
            LocalCardType provides CardType.BranchCard
        ) {
            // Content composes inside the provider, so everything it reads from these locals sees
            // the chosen theme.
            content()
        }
    }
}

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour tokens, each a packed Compose colour value. [ColorTokenSet] holds the light and
 * dark palettes; the theme provides the current one through [LocalColorTokens].
 */
interface AppTheme {
    val background: Long
    val error: Long
    val inverseOnSurface: Long
    val inverseSurface: Long
    val onBackground: Long
    val onError: Long
    val onPrimaryContainer: Long
    val onSurfaceVariant: Long
    val onTertiary: Long
    val outline: Long
    val primary: Long
    val scrim: Long
    val secondaryContainer: Long
    val shadow: Long
    val surface: Long
    val surfaceBright: Long
    val surfaceContainer: Long
    val surfaceDim: Long
    val surfaceVariant: Long
    val tertiaryContainer: Long

    companion object {
        /** The current colour tokens; [theme2.AppThemeProvider] provides them. */
        @Suppress("UNCHECKED_CAST")
        val LocalColorTokens: ProvidableCompositionLocal<AppTheme>
            get() = app.theme.LocalColorTokens.key as ProvidableCompositionLocal<AppTheme>

        /** The current colour tokens. */
        val colors: AppTheme
            @Composable @ReadOnlyComposable get() = LocalColorTokens.current

        /** The current typography. */
        @Suppress("UNCHECKED_CAST")
        val typography: Typography
            @Composable @ReadOnlyComposable get() = (app.theme.LocalTypography.key as ProvidableCompositionLocal<Typography>).current

        val currentBackground: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.background.toULong())

        val currentError: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.error.toULong())

        val currentInverseOnSurface: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.inverseOnSurface.toULong())

        val currentInverseSurface: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.inverseSurface.toULong())

        val currentOnBackground: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.onBackground.toULong())

        val currentOnError: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.onError.toULong())

        val currentOnPrimaryContainer: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.onPrimaryContainer.toULong())

        val currentOnSurfaceVariant: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.onSurfaceVariant.toULong())

        val currentOnTertiary: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.onTertiary.toULong())

        val currentOutline: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.outline.toULong())

        val currentPrimary: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.primary.toULong())

        val currentScrim: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.scrim.toULong())

        val currentSecondaryContainer: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.secondaryContainer.toULong())

        val currentShadow: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.shadow.toULong())

        val currentSurface: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.surface.toULong())

        val currentSurfaceBright: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.surfaceBright.toULong())

        val currentSurfaceContainer: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.surfaceContainer.toULong())

        val currentSurfaceDim: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.surfaceDim.toULong())

        val currentSurfaceVariant: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.surfaceVariant.toULong())

        val currentTertiaryContainer: Color
            @Composable @ReadOnlyComposable get() = Color(LocalColorTokens.current.tertiaryContainer.toULong())
    }
}

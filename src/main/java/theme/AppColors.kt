package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * The design system's colour roles, read as `AppColors.<role>` in composables: the current
 * theme's tokens (AppTheme's companion) under the names the screens use.
 */
typealias AppColors = AppTheme

/** The page background. */
val AppTheme.Companion.backgroundPrimary: Color
    @Composable @ReadOnlyComposable get() = currentBackground

/** The background of raised or grouped content (rows, icon circles). */
val AppTheme.Companion.backgroundSecondary: Color
    @Composable @ReadOnlyComposable get() = currentSurfaceContainer

/** The main text colour. */
val AppTheme.Companion.textPrimary: Color
    @Composable @ReadOnlyComposable get() = currentOnBackground

val AppTheme.Companion.inverseSurface: Color
    @Composable @ReadOnlyComposable get() = currentInverseSurface

val AppTheme.Companion.surfaceContainer: Color
    @Composable @ReadOnlyComposable get() = currentSurfaceContainer

val AppTheme.Companion.tertiaryContainer: Color
    @Composable @ReadOnlyComposable get() = currentTertiaryContainer

/** Progress indicators take the brand colour. */
val AppTheme.Companion.progressIndicatorColor: Color
    @Composable @ReadOnlyComposable get() = currentPrimary

/** The design system's text styles, read as `AppTypography.<style>`: the current typography's. */
object AppTypography

/** Body text. */
val AppTypography.body: TextStyle
    @Composable @ReadOnlyComposable get() = AppTheme.typography.bodyLarge

/** Section and screen headings. */
val AppTypography.heading: TextStyle
    @Composable @ReadOnlyComposable get() = AppTheme.typography.headlineSmall

/** Large display text (amounts, hero titles). */
val AppTypography.display: TextStyle
    @Composable @ReadOnlyComposable get() = AppTheme.typography.displayMedium

/** The largest display text. */
val AppTypography.display1: TextStyle
    @Composable @ReadOnlyComposable get() = AppTheme.typography.displayLarge

/** Button labels. */
val AppTypography.buttonLabel: TextStyle
    @Composable @ReadOnlyComposable get() = AppTheme.typography.labelLarge

/** Secondary body copy (hints, captions, helper lines). */
val AppTheme.Companion.secondaryTextColor: Color
    @Composable @ReadOnlyComposable get() = currentOnSurfaceVariant

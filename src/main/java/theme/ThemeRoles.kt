package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** A card's container colour (app.theme.cardContainerColor). */
val AppTheme.Companion.cardContainerColor: Color
    @Composable @ReadOnlyComposable get() = currentSurfaceContainer

/** The tint of secondary icons (app.theme.iconTint). */
val AppTheme.Companion.iconTint: Color
    @Composable @ReadOnlyComposable get() = currentOnSurfaceVariant

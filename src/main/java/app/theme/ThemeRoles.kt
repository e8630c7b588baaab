package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The top bar's background: the surface colour. */
val AppTheme.Companion.toolbarBackground: Color
    @Composable @ReadOnlyComposable get() = currentSurface

/** The tint of the brand logo drawn on the top bar: the primary colour. */
val AppTheme.Companion.logoTint: Color
    @Composable @ReadOnlyComposable get() = currentPrimary

/** A card's container: the surface container colour. */
val AppTheme.Companion.cardContainerColor: Color
    @Composable @ReadOnlyComposable get() = currentSurfaceContainer

/** The tint of secondary icons: the on-surface-variant colour. */
val AppTheme.Companion.iconTint: Color
    @Composable @ReadOnlyComposable get() = currentOnSurfaceVariant

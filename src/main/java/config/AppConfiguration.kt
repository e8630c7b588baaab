package config

import app.theme.AppTheme
import app.theme.ColorScheme
import app.theme.ThemeMarker

/**
 * What the app build is configured with: its theme and brand (see [ThemeMarker]) and the
 * organisation ids it serves.
 */
interface AppConfiguration : ThemeMarker {
    val supportedIds: Set<String>

    /** The light and dark colour tokens and button colours of the theme (for theme previews). */
    val lightColors: AppTheme
    val darkColors: AppTheme
    val lightButtonValues: ColorScheme
    val darkButtonValues: ColorScheme
}

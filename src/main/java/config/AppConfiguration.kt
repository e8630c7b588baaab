package config

import app.theme.ThemeMarker

/**
 * What the app build is configured with: its theme and brand (see [ThemeMarker]) and the
 * organisation ids it serves.
 */
interface AppConfiguration : ThemeMarker {
    val supportedIds: Set<String>
}

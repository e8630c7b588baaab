package app.home.coordinator

/**
 * Data wrapper for a list of navigation settings.
 */
data class HandleNavigationSettingsResponse(
    val navigationSettings: List<Any?>
) : WorkplaceResult

package app.home.coordinator

import com.alleria.models.api.location.NavigationSettings

/**
 * Data wrapper for a list of navigation settings.
 */
data class HandleNavigationSettingsResponse(
    val navigationSettings: List<NavigationSettings>
) : WorkplaceResult

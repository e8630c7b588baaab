package app.locationsearch

/** What the location search screen reports to its view model. */
internal sealed interface LocationSearchAction {
    /** The screen was shown, with the location permission as it stands. */
    data class LocationScreenShown(val isLocationEnabled: Boolean) : LocationSearchAction

    /** The location permission was (re)read: granted or not. */
    data class LocationPermissionChanged(val isGranted: Boolean) : LocationSearchAction

    /** A location was tapped in the list or on the map. */
    data class LocationTapped(val locationId: String, val fromMap: Boolean) : LocationSearchAction

    /** The select button was tapped. */
    data object SelectLocationClicked : LocationSearchAction

    /** The current-location button was tapped. */
    data object CurrentLocationClicked : LocationSearchAction

    /** Back was tapped. */
    data object BackClicked : LocationSearchAction
}

/** The screen asks for the location permission. */
internal data object PermissionRequestEffect : LocationSearchEffect

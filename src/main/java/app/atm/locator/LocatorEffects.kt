package app.atm.locator

/** Ask for the location permission (the screen requests it). */
data object CheckLocationPermission : LocatorIntent

/** Report the current location-permission state back to the view model. */
data object PermissionRequired : LocatorIntent

/** Leave the ATM locator. */
data object ClearSelection : LocatorIntent

/** The permission was denied for good: point the user to the app settings. */
data object ShowNeverAskAgain : LocatorIntent

/** Open the ATM limits flow. */
data object ReloadRequest : LocatorIntent

package depositmap

import app.cashdeposit.map.MapScreenState

/** Ask for the location permission (first start of the cash-deposit map); the result goes back to the view model. */
data object CheckLocationPermissionEffect : MapScreenState

/** The permission was asked before: report whether it is granted now, to initialize the map. */
data object CheckPermissionEffect : MapScreenState

/** The location permission is refused: explain why it is needed and offer the app settings. */
data object ShowLocationRationaleEffect : MapScreenState

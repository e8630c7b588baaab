package app.atm.locator

import com.alleria.wallet.atm.impl.locator.AtmClusterItem
import com.google.android.gms.maps.model.LatLng

/** What the ATM locator's screen and fragment send to ZalroTecViewModel.sendAction. */
typealias ZalroTecAction = LocatorEvent

/** The screen started for the first time: load the permission preference. */
data object ScreenStarted : LocatorEvent

/** The map camera settled at [location] with [zoomLevel]: search the ATMs there. */
data class CameraMoved(val location: LatLng, val zoomLevel: Int) : LocatorEvent

/** An ATM marker was tapped. */
data class AtmClicked(val item: AtmClusterItem.SelectedAtm) : LocatorEvent

/** The my-location button was tapped. */
data object MyLocationClicked : LocatorEvent

/** The close button was tapped: leave the locator. */
data object CloseClicked : LocatorEvent

/** The ATM-limits banner was tapped: open the ATM limits flow. */
data object AtmLimitsClicked : LocatorEvent

/** The ATM sheet was dismissed. */
data object SheetDismissed : LocatorEvent

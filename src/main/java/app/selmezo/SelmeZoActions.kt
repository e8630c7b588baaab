package app.selmezo

import com.alleria.models.api.profile.Address

/** What the address confirmation screen asks its view model to do. */
sealed interface SelmeZoAction

/** The host pushed a new address (and whether it is deliverable) into the screen. */
data class HandleUpdateViewState(val address: Address, val isDeliverable: Boolean) : SelmeZoAction

/** The primary button, on the shown [address]. */
data class HandlePrimaryButtonClick(val address: Address, val isDeliverable: Boolean) : SelmeZoAction

/** The secondary button: use the shown [address]. */
data class HandleSecondaryButtonClick(val address: Address) : SelmeZoAction

/** The screen's back button. */
data object HandleBackClick : SelmeZoAction

/** The screen's close button. */
data object HandleCloseClick : SelmeZoAction

package com.alleria.account.updateaddress.api.selmezo

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * Sealed class defining the possible results emitted by the Address Confirmation screen.
 */
sealed interface SelmeZoOutput : ParcelableEvent {

    /**
     * Indicates the User clicked on the back button.
     */
    @Parcelize
    data object BackClicked : SelmeZoOutput

    /**
     * Indicates the User clicked on the close button.
     */
    @Parcelize
    data object CloseClicked : SelmeZoOutput

    /**
     * Indicates the User clicked on the primary button.
     */
    @Parcelize
    data class PrimaryButtonClicked(
        val address: Address,
        val isDeliverable: Boolean
    ) : SelmeZoOutput

    /**
     * Indicates the User clicked on a secondary button.
     */
    @Parcelize
    data class SecondaryButtonClicked(
        val address: Address,
        val isDeliverable: Boolean
    ) : SelmeZoOutput
}

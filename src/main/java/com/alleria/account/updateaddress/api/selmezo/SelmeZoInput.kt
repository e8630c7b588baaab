package com.alleria.account.updateaddress.api.selmezo

import app.dialog.state.ParcelableState
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * Class of all the possible options for the Address Confirmation screen.
 */
sealed class SelmeZoInput(
    open val isDeliverable: Boolean = false,
    open val useCodeValidation: Boolean = false,
    open val showClose: Boolean,
    open val showBack: Boolean = false
) : ParcelableState {

    /**
     * Address of the user.
     */
    abstract val address: Address

    /**
     * Address confirmation data for the `Update Address` flow.
     */
    @Parcelize
    data class AddressUpdate(
        override val address: Address,
        override val useCodeValidation: Boolean
    ) : SelmeZoInput(
        useCodeValidation = useCodeValidation,
        showClose = true
    )

    /**
     * Address confirmation data for the `Card Reorder` flow.
     */
    @Parcelize
    data class CardReorder(
        override val address: Address,
        override val isDeliverable: Boolean,
        override val showClose: Boolean,
        override val showBack: Boolean
    ) : SelmeZoInput(
        isDeliverable = isDeliverable,
        showClose = showClose,
        showBack = showBack
    )

    /**
     * Address confirmation data for the `Onboarding` flow.
     */
    @Parcelize
    data class Onboarding(
        override val address: Address,
        override val isDeliverable: Boolean,
        override val showBack: Boolean,
        override val showClose: Boolean
    ) : SelmeZoInput(
        isDeliverable = isDeliverable,
        showClose = showClose,
        showBack = showBack
    )
}

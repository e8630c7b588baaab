/*
 * Groups the parcelable effects that the address entry step emits. Each nested type implements
 * AddressFlowEffect rather than the enclosing sealed class, so the sealed class acts as a
 * namespace.
 */
package com.alleria.account.updateaddress.impl.addressentry

import app.addressentry.AddressFlowEffect
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

sealed class AddressEntryOutput {

    // Normal purpose effects
    @Parcelize
    internal data object CloseClicked : AddressFlowEffect

    @Parcelize
    internal data object BackClicked : AddressFlowEffect

    @Parcelize
    internal data class ContinueNormally(val updatedAddress: Address) : AddressFlowEffect

    // Address Verification effects
    @Parcelize
    internal data class NavigateToSelmeZo(val address: Address) : AddressFlowEffect

    /**
     * Holds both the raltaRel address and the address the user entered, so the receiver gets the
     * two together.
     */
    @Parcelize
    internal data class NavigateToRaltaRel(
        val raltaRel: Address,
        val userEnteredAddress: Address,
    ) : AddressFlowEffect

    @Parcelize
    internal data object NavigateToPoBoxBlocker : AddressFlowEffect
}

/*
 * Defines the two results a coordinator can hand back, both Parcelable: finish with the chosen
 * Address, or cancel with no data.
 */
package com.alleria.account.updateaddress.api.coordinator

import android.os.Parcelable

import com.alleria.models.api.profile.Address

import kotlinx.parcelize.Parcelize

public sealed interface UpdateAddressCoordinatorOutput : Parcelable {
    @Parcelize
    public data class FinishWithUpdatedAddress(
        public val address: Address
    ) : UpdateAddressCoordinatorOutput

    @Parcelize
    public data object Cancel : UpdateAddressCoordinatorOutput
}

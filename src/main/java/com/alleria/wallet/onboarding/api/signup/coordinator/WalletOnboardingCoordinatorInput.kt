/*
 * Options a wallet onboarding coordinator starts with: an optional card lookup result and five
 * flags. Every field has a default, so calling the constructor with no arguments gives a plain
 * flow with cancellation allowed. Fields are parcelled in declaration order for the shared creator
 * to read back.
 */
package com.alleria.wallet.onboarding.api.signup.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import app.parcel4.ParcelableCreator
import app.dialog.state.ParcelableState

data class WalletOnboardingCoordinatorInput(
    val instantCardLookUpResult: InstantCardLookUpResult? = null,
    val usingLocationLink: Boolean = false,
    val passcodeConfirmed: Boolean = false,
    val allowFlowCancellation: Boolean = true,
    val isUpcSignUpFlow: Boolean = false,
    val isClaimAccountFlow: Boolean = false,
) : ParcelableState {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null lookup result is allowed, since writeParcelable writes a null marker that the
        // reader must handle.
        dest.writeParcelable(instantCardLookUpResult, flags)
        dest.writeInt(if (usingLocationLink) 1 else 0)
        dest.writeInt(if (passcodeConfirmed) 1 else 0)
        dest.writeInt(if (allowFlowCancellation) 1 else 0)
        dest.writeInt(if (isUpcSignUpFlow) 1 else 0)
        dest.writeInt(if (isClaimAccountFlow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<WalletOnboardingCoordinatorInput> = ParcelableCreator(21) as Parcelable.Creator<WalletOnboardingCoordinatorInput>
    }
}

/*
 * Input for the KYC status step: a view state and an AccountStatusType. They are parcelled as a
 * nested parcelable followed by the enum's name.
 */
package com.alleria.wallet.onboarding.api.signup.kyc

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.MixedParcelCreator
import app.dialog.state.ParcelableState
import app.confetti.AccountStatusType

public data class KycStatusInput(
    val viewState: KycStatusViewState,
    val insetPadding: AccountStatusType
) : ParcelableState {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The view state must itself be Parcelable, and it is read back before the enum name.
        dest.writeParcelable(viewState, flags)
        dest.writeString(insetPadding.name)
    }

    override fun describeContents(): Int = 0

    public companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<KycStatusInput> = MixedParcelCreator(5) as Parcelable.Creator<KycStatusInput>
    }

}

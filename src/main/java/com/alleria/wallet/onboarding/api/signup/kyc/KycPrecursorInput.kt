/*
 * Input state for the KYC precursor step, holding just the showClose flag.
 */
package com.alleria.wallet.onboarding.api.signup.kyc

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.MixedParcelCreator
import app.dialog.state.ParcelableState

data class KycPrecursorInput(
    val showClose: Boolean
) : ParcelableState {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The single value in the parcel, 1 or 0, which the MixedParcelCreator entry at index 2
        // has to read back.
        dest.writeInt(if (showClose) 1 else 0)
    }

    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<KycPrecursorInput> = MixedParcelCreator(2) as Parcelable.Creator<KycPrecursorInput>
    }
}

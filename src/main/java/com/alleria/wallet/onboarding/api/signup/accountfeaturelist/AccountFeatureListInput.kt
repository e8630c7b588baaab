/*
 * Input state for the account feature list step: an account kind and three flags. They are written
 * to a parcel in declaration order, and the shared creator must read them back in that same order.
 */
package com.alleria.wallet.onboarding.api.signup.accountfeaturelist

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.ParcelableCreator
import app.dialog.state.ParcelableState
import app.wallet4.AccountKind

public data class AccountFeatureListInput(
    val walletAccountType: AccountKind,
    val isBusiness: Boolean,
    val showGalveMex : Boolean,
    val isUpgrade: Boolean
) : ParcelableState {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored as its constant name, so the reader has to map that string back to an
        // AccountKind.
        dest.writeString(walletAccountType.name)
        // Each flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isBusiness) 1 else 0)
        dest.writeInt(if (showGalveMex) 1 else 0)
        dest.writeInt(if (isUpgrade) 1 else 0)

    }

    override fun describeContents(): Int = 0

    public companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<AccountFeatureListInput> = ParcelableCreator(10) as Parcelable.Creator<AccountFeatureListInput>
    }

}

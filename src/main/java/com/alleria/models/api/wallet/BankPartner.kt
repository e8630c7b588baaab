/*
 * A Parcelable value holding a partner bank's name and postal Address. Writing puts the name first
 * and then lets Address write its own fields inline. CREATOR is a shared DispatchParcelCreator
 * built with 24, and its read order must match writeToParcel.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.DispatchParcelCreator
import com.alleria.models.api.profile.Address

// Name and address of the partner bank
data class BankPartner(
    val bankName: String,
    val bankAddress: Address
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankPartner> = DispatchParcelCreator(24) as Parcelable.Creator<BankPartner>

        /**
         * A fixed instance available to callers; the Address arguments are positional, so their
         * order follows Address's constructor.
         */
        val DEFAULT = BankPartner(
            bankName = "Evolve Bank & Trust",
            bankAddress = Address(
                "6070 Poplar Ave",
                "Suite 100",
                "Memphis",
                "TN",
                "38119",
                null,
                null,
                false,
                false,
                false
            )
        )
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bankName)
        // bankAddress is non-null, so no presence marker precedes its fields.
        bankAddress.writeToParcel(dest, flags)
    }
}

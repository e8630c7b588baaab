/*
 * A stateless singleton state value that can be parcelled: it writes one constant int, compares
 * equal only to itself, and supplies a CREATOR built from WalletParcelCreator.
 */
package com.alleria.models.api.wallet.kyc

import android.os.Parcel
import android.os.Parcelable
import shared.WalletParcelCreator
import app.state3.StateParcelable

object EligibleForUpgrade : StateParcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no fields, so the constant 1 is the only value written.
        dest.writeInt(1)
    }

    override fun toString(): String = "EligibleForUpgrade"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EligibleForUpgrade) return false
        return true
    }

    override fun hashCode(): Int = -620101917
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<EligibleForUpgrade> =
            WalletParcelCreator(3) as Parcelable.Creator<EligibleForUpgrade>
}

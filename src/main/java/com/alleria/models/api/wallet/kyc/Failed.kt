/*
 * A stateless parcelable singleton named Failed: parcelling writes the single int 1, equality
 * holds only against Failed itself, and CREATOR comes from WalletParcelCreator with its own
 * argument.
 */
package com.alleria.models.api.wallet.kyc

import android.os.Parcel
import android.os.Parcelable
import shared.WalletParcelCreator
import app.state3.StateParcelable

object Failed : StateParcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "Failed"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failed) return false
        return true
    }

    /**
     * A fixed constant gives the same hash on every run.
     */
    override fun hashCode(): Int = 437623382
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<Failed> = WalletParcelCreator(4) as Parcelable.Creator<Failed>
}

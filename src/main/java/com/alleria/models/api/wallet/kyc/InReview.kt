/*
 * A stateless parcelable singleton for InReview; it writes only the int 1, and its equals,
 * hashCode and toString are fixed constants or simple type checks.
 */
package com.alleria.models.api.wallet.kyc

import android.os.Parcel
import android.os.Parcelable
import shared.WalletParcelCreator
import app.state3.StateParcelable

object InReview : StateParcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "InReview"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type is unequal.
        if (other !is InReview) return false
        return true
    }

    override fun hashCode(): Int = -1429035850
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<InReview> = WalletParcelCreator(5) as Parcelable.Creator<InReview>
}

package com.alleria.garrevo.api

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import app.parcel2.LabelProvider

/**
 * The source of funds shown on the amount pad (a chip with a label, an icon or logo, and a
 * background). Parcelled positionally in the order app.parcel.ParcelCreator(7) reads it.
 */
data class FundSourceValues(
    val fundSourceText: LabelProvider? = null,
    val fundSourceIconRes: Int = 0,
    val fundSourceIconTintRes: Int? = null,
    val fundSourceImageUrl: String? = null,
    val fundSourceChipBGColorRes: Int = 0,
    val isEnabled: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fundSourceText, flags)
        dest.writeInt(fundSourceIconRes)
        if (fundSourceIconTintRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fundSourceIconTintRes)
        }
        dest.writeString(fundSourceImageUrl)
        dest.writeInt(fundSourceChipBGColorRes)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<FundSourceValues> =
            ParcelCreator(7) as Parcelable.Creator<FundSourceValues>
    }
}

package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

/**
 * What the user deposits: cash at a retail location or a check by photo.
 */
sealed class DepositType : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    data object Cash : DepositType() {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Cash> = ModelCreator(6) as Parcelable.Creator<Cash>
    }

    data object Check : DepositType() {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Check> = ModelCreator(7) as Parcelable.Creator<Check>
    }
}

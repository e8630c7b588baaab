package com.alleria.wallet.card.impl.reissue.cardreorderreason

import android.os.Parcel
import android.os.Parcelable
import reorderreason.ReasonScreenOutput

data object CardReorderReasonOutputCloseClicked : ReasonScreenOutput {

    override fun describeContents(): Int = 0

    /**
     * A placeholder int is written. createFromParcel reads and discards it, then always returns
     * this single object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CardReorderReasonOutputCloseClicked> =
        object : Parcelable.Creator<CardReorderReasonOutputCloseClicked> {
            override fun createFromParcel(source: Parcel): CardReorderReasonOutputCloseClicked {
                source.readInt()
                return CardReorderReasonOutputCloseClicked
            }

            override fun newArray(size: Int): Array<CardReorderReasonOutputCloseClicked?> = arrayOfNulls(size)
        }
}

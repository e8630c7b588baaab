package com.alleria.wallet.card.impl.reissue.cardreorderreason

import android.os.Parcel
import android.os.Parcelable
import reorderreason.ReasonScreenOutput

data object CardReorderReasonOutputBackClicked : ReasonScreenOutput {

    override fun describeContents(): Int = 0

    /**
     * A placeholder int is written. createFromParcel reads and discards it, then always returns
     * this single object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CardReorderReasonOutputBackClicked> =
        object : Parcelable.Creator<CardReorderReasonOutputBackClicked> {
            override fun createFromParcel(source: Parcel): CardReorderReasonOutputBackClicked {
                source.readInt()
                return CardReorderReasonOutputBackClicked
            }

            override fun newArray(size: Int): Array<CardReorderReasonOutputBackClicked?> = arrayOfNulls(size)
        }
}

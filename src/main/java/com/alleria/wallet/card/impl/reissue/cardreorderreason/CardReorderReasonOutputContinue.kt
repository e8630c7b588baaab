package com.alleria.wallet.card.impl.reissue.cardreorderreason

import android.os.Parcel
import android.os.Parcelable
import reorderreason.ReasonScreenOutput
import app.wallet4.ReissueReason

data class CardReorderReasonOutputContinue(val reorderReason: ReissueReason) : ReasonScreenOutput {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reason travels as its enum constant name. On read, valueOf throws if the name
        // matches no ReissueReason constant, and !! throws on a null string.
        dest.writeString(reorderReason.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardReorderReasonOutputContinue> =
            object : Parcelable.Creator<CardReorderReasonOutputContinue> {
                override fun createFromParcel(parcel: Parcel): CardReorderReasonOutputContinue =
                    CardReorderReasonOutputContinue(
                        reorderReason = ReissueReason.valueOf(parcel.readString()!!),
                    )

                override fun newArray(size: Int): Array<CardReorderReasonOutputContinue?> = arrayOfNulls(size)
            }
    }
}

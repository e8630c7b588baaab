package com.alleria.wallet.card.api.cardcontrols

import android.os.Parcel
import android.os.Parcelable
import cardcontrols.CardControlsBottomSheetOutput
import com.alleria.models.api.wallet.Card

data class `CardControlsBottomSheetOutput$SetPinClicked`(val activeCard: Card) : CardControlsBottomSheetOutput {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The single stored field, read back by createFromParcel using Card's class loader.
            writeParcelable(activeCard, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "SetPinClicked(activeCard=$activeCard)"

    @Suppress("Unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CardControlsBottomSheetOutput$SetPinClicked`> =
            object : Parcelable.Creator<`CardControlsBottomSheetOutput$SetPinClicked`> {
                override fun createFromParcel(parcel: Parcel): `CardControlsBottomSheetOutput$SetPinClicked` =
                    `CardControlsBottomSheetOutput$SetPinClicked`(
                        parcel.readParcelable<Card>(Card::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<`CardControlsBottomSheetOutput$SetPinClicked`?> =
                    arrayOfNulls(size)
            }
    }
}

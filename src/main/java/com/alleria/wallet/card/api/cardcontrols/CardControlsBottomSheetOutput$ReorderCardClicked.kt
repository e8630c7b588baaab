package com.alleria.wallet.card.api.cardcontrols

import android.os.Parcel
import android.os.Parcelable
import cardactions.WalletCardActionFlowType
import cardcontrols.CardControlsBottomSheetOutput

data class `CardControlsBottomSheetOutput$ReorderCardClicked`(val flowType: WalletCardActionFlowType) :
    CardControlsBottomSheetOutput {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Only flowType is stored, so createFromParcel must read exactly one parcelable back.
            writeParcelable(flowType, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "ReorderCardClicked(flowType=$flowType)"

    @Suppress("Unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CardControlsBottomSheetOutput$ReorderCardClicked`> =
            object : Parcelable.Creator<`CardControlsBottomSheetOutput$ReorderCardClicked`> {
                override fun createFromParcel(parcel: Parcel): `CardControlsBottomSheetOutput$ReorderCardClicked` =
                    `CardControlsBottomSheetOutput$ReorderCardClicked`(
                        parcel.readParcelable<WalletCardActionFlowType>(
                            WalletCardActionFlowType::class.java.classLoader
                        )!!
                    )

                override fun newArray(size: Int): Array<`CardControlsBottomSheetOutput$ReorderCardClicked`?> =
                    arrayOfNulls(size)
            }
    }
}

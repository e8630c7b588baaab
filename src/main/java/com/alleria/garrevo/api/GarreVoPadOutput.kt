package com.alleria.garrevo.api

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import app.parcel.ParcelCreator

/**
 * Result of the amount pad. Parcelled in the order app.parcel.ParcelCreator(10..13) reads.
 */
sealed class GarreVoPadOutput : ParcelableEvent {

    override fun describeContents(): Int = 0

    data object BackClicked : GarreVoPadOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<BackClicked> = ParcelCreator(10) as Parcelable.Creator<BackClicked>
    }

    data object CloseClicked : GarreVoPadOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CloseClicked> = ParcelCreator(11) as Parcelable.Creator<CloseClicked>
    }

    data object ClosedFromError : GarreVoPadOutput() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ClosedFromError> = ParcelCreator(12) as Parcelable.Creator<ClosedFromError>
    }

    /** The amount entered, in dollars, and the transfer fee in cents when one applies. */
    data class ContinueWithEnteredAmountAndFee(
        val enteredAmount: Double,
        val feeInCents: Int? = null,
    ) : GarreVoPadOutput() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(enteredAmount)
            if (feeInCents == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(feeInCents)
            }
        }

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<ContinueWithEnteredAmountAndFee> =
                ParcelCreator(13) as Parcelable.Creator<ContinueWithEnteredAmountAndFee>
        }
    }
}

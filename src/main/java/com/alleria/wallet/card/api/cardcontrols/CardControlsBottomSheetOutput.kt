package com.alleria.wallet.card.api.cardcontrols

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import app.reissue.WalletParcelable
import com.alleria.models.api.wallet.Card

/** Outputs of the card controls bottom sheet (the CardControlsBottomSheetOutput$X pieces merged here). */
sealed interface CardControlsBottomSheetOutput : ParcelableEvent {

    object AddToGooglePayClicked : CardControlsBottomSheetOutput {
        @Suppress("Unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AddToGooglePayClicked> =
            object : Parcelable.Creator<AddToGooglePayClicked> {
                override fun createFromParcel(parcel: Parcel): AddToGooglePayClicked {
                    parcel.readInt()
                    return AddToGooglePayClicked
                }

                override fun newArray(size: Int): Array<AddToGooglePayClicked?> =
                    arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is AddToGooglePayClicked
        }

        /**
         * Constant hash, consistent with equals treating every instance of this type as equal.
         */
        override fun hashCode(): Int = -1813389978

        override fun toString(): String = "AddToGooglePayClicked"
    }

    object LockToggled : CardControlsBottomSheetOutput {
        @Suppress("Unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LockToggled> =
            object : Parcelable.Creator<LockToggled> {
                override fun createFromParcel(parcel: Parcel): LockToggled {
                    // Consumes the one int writeToParcel wrote, keeping reads aligned, and returns the
                    // shared object.
                    parcel.readInt()
                    return LockToggled
                }

                override fun newArray(size: Int): Array<LockToggled?> =
                    arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one placeholder int that createFromParcel reads and ignores.
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is LockToggled
        }

        /**
         * Fixed hash so equal instances, as defined by the type check in equals, always hash alike.
         */
        override fun hashCode(): Int = 1865132855

        override fun toString(): String = "LockToggled"
    }

    data class ReorderCardClicked(val flowType: WalletParcelable) :
        CardControlsBottomSheetOutput {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(flowType, flags)
            }
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "ReorderCardClicked(flowType=$flowType)"

        @Suppress("Unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReorderCardClicked> =
                object : Parcelable.Creator<ReorderCardClicked> {
                    override fun createFromParcel(parcel: Parcel): ReorderCardClicked =
                        ReorderCardClicked(
                            parcel.readParcelable<WalletParcelable>(
                                WalletParcelable::class.java.classLoader
                            )!!
                        )

                    override fun newArray(size: Int): Array<ReorderCardClicked?> =
                        arrayOfNulls(size)
                }
        }
    }

    data class SetPinClicked(val activeCard: Card) : CardControlsBottomSheetOutput {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(activeCard, flags)
            }
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "SetPinClicked(activeCard=$activeCard)"

        @Suppress("Unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SetPinClicked> =
                object : Parcelable.Creator<SetPinClicked> {
                    override fun createFromParcel(parcel: Parcel): SetPinClicked =
                        SetPinClicked(
                            parcel.readParcelable<Card>(Card::class.java.classLoader)!!
                        )

                    override fun newArray(size: Int): Array<SetPinClicked?> =
                        arrayOfNulls(size)
                }
        }
    }
}

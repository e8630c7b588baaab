package com.alleria.wallet.card.impl.reissue.cardreorderreason

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import app.wallet4.ReissueReason

/** Outputs of the reorder-reason screen (the CardReorderReasonOutputX pieces merged here). */
sealed interface CardReorderReasonOutput : ParcelableEvent {

    data object BackClicked : CardReorderReasonOutput {

        override fun describeContents(): Int = 0

        /**
         * A placeholder int is written. createFromParcel reads and discards it, then always returns
         * this single object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> =
            object : Parcelable.Creator<BackClicked> {
                override fun createFromParcel(source: Parcel): BackClicked {
                    source.readInt()
                    return BackClicked
                }

                override fun newArray(size: Int): Array<BackClicked?> = arrayOfNulls(size)
            }
    }

    data object CloseClicked : CardReorderReasonOutput {

        override fun describeContents(): Int = 0

        /**
         * A placeholder int is written. createFromParcel reads and discards it, then always returns
         * this single object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> =
            object : Parcelable.Creator<CloseClicked> {
                override fun createFromParcel(source: Parcel): CloseClicked {
                    source.readInt()
                    return CloseClicked
                }

                override fun newArray(size: Int): Array<CloseClicked?> = arrayOfNulls(size)
            }
    }

    data class Continue(val reason: ReissueReason) : CardReorderReasonOutput {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The reason travels as its enum constant name. On read, valueOf throws if the name
            // matches no ReissueReason constant, and !! throws on a null string.
            dest.writeString(reason.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Continue> =
                object : Parcelable.Creator<Continue> {
                    override fun createFromParcel(parcel: Parcel): Continue =
                        Continue(
                            reason = ReissueReason.valueOf(parcel.readString()!!),
                        )

                    override fun newArray(size: Int): Array<Continue?> = arrayOfNulls(size)
                }
        }
    }
}

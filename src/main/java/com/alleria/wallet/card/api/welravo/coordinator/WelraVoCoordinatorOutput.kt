package com.alleria.wallet.card.api.welravo.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent

/** What the debit-card entry coordinator reports back (the WelraVoCoordinatorOutput$X pieces merged here). */
sealed interface WelraVoCoordinatorOutput : ParcelableEvent {

    object Canceled : WelraVoCoordinatorOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<Canceled> =
            object : Parcelable.Creator<Canceled> {
                override fun createFromParcel(parcel: Parcel): Canceled {
                    // The int written by writeToParcel is read and dropped so the parcel position
                    // matches the write side; the singleton itself is returned.
                    parcel.readInt()
                    return Canceled
                }

                override fun newArray(size: Int): Array<Canceled?> =
                    arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one placeholder int so the parcel holds exactly what createFromParcel reads back.
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Canceled
        }

        /**
         * Fixed hash so every copy, including ones rebuilt from a parcel, hashes alike; equals matches
         * any instance of this type.
         */
        override fun hashCode(): Int = -2107747771

        override fun toString(): String = "Canceled"
    }

    object Succeeded : WelraVoCoordinatorOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<Succeeded> =
            object : Parcelable.Creator<Succeeded> {
                override fun createFromParcel(parcel: Parcel): Succeeded {
                    // Discards the placeholder int from writeToParcel so reads stay aligned, then
                    // returns the one shared instance.
                    parcel.readInt()
                    return Succeeded
                }

                override fun newArray(size: Int): Array<Succeeded?> =
                    arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // One int is written and read back unused; keep both sides in step if this changes.
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Succeeded
        }

        /**
         * Constant hash agrees with equals, which accepts any instance of this type regardless of
         * identity.
         */
        override fun hashCode(): Int = -446518731

        override fun toString(): String = "Succeeded"
    }
}

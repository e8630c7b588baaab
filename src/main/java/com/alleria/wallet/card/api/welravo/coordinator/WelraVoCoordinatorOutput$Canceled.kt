package com.alleria.wallet.card.api.welravo.coordinator

import welravo.WelraVoCoordinatorOutput
import android.os.Parcel
import android.os.Parcelable

object `WelraVoCoordinatorOutput$Canceled` : WelraVoCoordinatorOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`WelraVoCoordinatorOutput$Canceled`> =
        object : Parcelable.Creator<`WelraVoCoordinatorOutput$Canceled`> {
            override fun createFromParcel(parcel: Parcel): `WelraVoCoordinatorOutput$Canceled` {
                // The int written by writeToParcel is read and dropped so the parcel position
                // matches the write side; the singleton itself is returned.
                parcel.readInt()
                return `WelraVoCoordinatorOutput$Canceled`
            }

            override fun newArray(size: Int): Array<`WelraVoCoordinatorOutput$Canceled`?> =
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
        return other is `WelraVoCoordinatorOutput$Canceled`
    }

    /**
     * Fixed hash so every copy, including ones rebuilt from a parcel, hashes alike; equals matches
     * any instance of this type.
     */
    override fun hashCode(): Int = -2107747771

    override fun toString(): String = "Canceled"
}

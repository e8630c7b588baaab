package com.alleria.wallet.card.api.welravo.coordinator

import welravo.WelraVoCoordinatorOutput
import android.os.Parcel
import android.os.Parcelable

object `WelraVoCoordinatorOutput$Succeeded` : WelraVoCoordinatorOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`WelraVoCoordinatorOutput$Succeeded`> =
        object : Parcelable.Creator<`WelraVoCoordinatorOutput$Succeeded`> {
            override fun createFromParcel(parcel: Parcel): `WelraVoCoordinatorOutput$Succeeded` {
                // Discards the placeholder int from writeToParcel so reads stay aligned, then
                // returns the one shared instance.
                parcel.readInt()
                return `WelraVoCoordinatorOutput$Succeeded`
            }

            override fun newArray(size: Int): Array<`WelraVoCoordinatorOutput$Succeeded`?> =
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
        return other is `WelraVoCoordinatorOutput$Succeeded`
    }

    /**
     * Constant hash agrees with equals, which accepts any instance of this type regardless of
     * identity.
     */
    override fun hashCode(): Int = -446518731

    override fun toString(): String = "Succeeded"
}

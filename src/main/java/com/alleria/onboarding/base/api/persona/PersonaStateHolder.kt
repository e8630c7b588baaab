/*
 * Wraps one optional URI string as a DialogType and parcels it by hand. writeToParcel writes that
 * string, and CREATOR reads it back from the same position to rebuild the holder.
 */
package com.alleria.onboarding.base.api.persona

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.DialogType

/** Simple [DialogType] carrying a Persona URI string. */
data class PersonaStateHolder(
    val uriString: String? = null,
) : DialogType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(uriString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonaStateHolder> =
            object : Parcelable.Creator<PersonaStateHolder> {
                // A null written by writeToParcel reads back as null, so a holder with no URI
                // survives the round trip unchanged.
                override fun createFromParcel(source: Parcel): PersonaStateHolder = PersonaStateHolder(source.readString())

                override fun newArray(size: Int): Array<PersonaStateHolder?> = arrayOfNulls(size)
            }
    }
}

package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcel
import android.os.Parcelable
import app.onboarding.passcode.ParcelCreator
import app.onboarding.passcode.PasscodeEffect

/**
 * Stateless effect; equality is by type alone, so any deserialized copy compares equal to this
 * object.
 */
object `PasscodeEntryOutput$CloseClicked` : PasscodeEffect
{
    @JvmField
    val CREATOR: Parcelable.Creator<`PasscodeEntryOutput$CloseClicked`> = ParcelCreator(4)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is `PasscodeEntryOutput$CloseClicked`) return false
        return true
    }

    override fun hashCode(): Int = -1317308414

    override fun toString(): String = "CloseClicked"

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // One placeholder int is the whole payload; the matching read in ParcelCreator(4) must
        // consume it.
        dest.writeInt(1)
    }
}

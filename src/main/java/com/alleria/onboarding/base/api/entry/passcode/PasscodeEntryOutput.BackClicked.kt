package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcel
import android.os.Parcelable
import app.onboarding.passcode.ParcelCreator
import app.onboarding.passcode.PasscodeEffect

/**
 * Stateless effect; every instance is this one object, so equals only checks the type and hashCode
 * is a fixed constant.
 */
object `PasscodeEntryOutput$BackClicked` : PasscodeEffect
{
    @JvmField
    val CREATOR: Parcelable.Creator<`PasscodeEntryOutput$BackClicked`> = ParcelCreator(3)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is `PasscodeEntryOutput$BackClicked`) return false
        return true
    }

    override fun hashCode(): Int = 947053037

    override fun toString(): String = "BackClicked"

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Writes a single placeholder int; the creator for index 3 must read back exactly one int
        // or the parcel stream shifts.
        dest.writeInt(1)
    }
}

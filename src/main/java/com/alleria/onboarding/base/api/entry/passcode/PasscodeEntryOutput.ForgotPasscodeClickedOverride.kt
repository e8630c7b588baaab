package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcel
import android.os.Parcelable
import app.onboarding.passcode.ParcelCreator
import app.onboarding.passcode.PasscodeEffect

/**
 * Stateless effect; equality is by type only and hashCode is constant, matching the singleton.
 */
object `PasscodeEntryOutput$ForgotPasscodeClickedOverride` : PasscodeEffect
{
    @JvmField
    val CREATOR: Parcelable.Creator<`PasscodeEntryOutput$ForgotPasscodeClickedOverride`> = ParcelCreator(6)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is `PasscodeEntryOutput$ForgotPasscodeClickedOverride`) return false
        return true
    }

    override fun hashCode(): Int = -1671229313

    override fun toString(): String = "ForgotPasscodeClickedOverride"

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Exactly one int is written; reading anything else in ParcelCreator(6) misaligns the
        // parcel.
        dest.writeInt(1)
    }
}

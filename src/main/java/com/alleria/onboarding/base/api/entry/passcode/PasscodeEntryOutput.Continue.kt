package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcel
import android.os.Parcelable
import app.onboarding.passcode.ParcelCreator
import app.onboarding.passcode.PasscodeEffect

/**
 * All fields default, so a bare Continue() carries a null passcode with both flags false.
 */
data class `PasscodeEntryOutput$Continue`(
    val enteredPasscode: String? = null,
    val needsConfirm: Boolean = false,
    val fromError: Boolean = false,
) : PasscodeEffect
{
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Continue(enteredPasscode=$enteredPasscode, needsConfirm=$needsConfirm, fromError=$fromError)"

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Field order here is the wire format; the creator for index 5 must read string, int, int
        // in this same order.
        dest.writeString(enteredPasscode)
        dest.writeInt(if (needsConfirm) 1 else 0)
        dest.writeInt(if (fromError) 1 else 0)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<`PasscodeEntryOutput$Continue`> = ParcelCreator(5)
    }
}

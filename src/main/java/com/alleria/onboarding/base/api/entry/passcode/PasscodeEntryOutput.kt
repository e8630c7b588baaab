package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcel
import android.os.Parcelable
import app.onboarding.passcode.ParcelCreator
import app.onboarding.passcode.PasscodeEffect

/**
 * What the passcode entry screen reports to its host.
 */
sealed interface PasscodeEntryOutput : PasscodeEffect
{
    /**
     * Stateless effect; every instance is this one object, so equals only checks the type and hashCode
     * is a fixed constant.
     */
    object BackClicked : PasscodeEntryOutput
    {
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = ParcelCreator(3)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is BackClicked) return false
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

    /**
     * Stateless effect; equality is by type alone, so any deserialized copy compares equal to this
     * object.
     */
    object CloseClicked : PasscodeEntryOutput
    {
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = ParcelCreator(4)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is CloseClicked) return false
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

    /**
     * All fields default, so a bare Continue() carries a null passcode with both flags false.
     */
    data class Continue(
        val enteredPasscode: String? = null,
        val needsConfirm: Boolean = false,
        val fromError: Boolean = false,
    ) : PasscodeEntryOutput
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
            val CREATOR: Parcelable.Creator<Continue> = ParcelCreator(5)
        }
    }

    /**
     * Stateless effect; equality is by type only and hashCode is constant, matching the singleton.
     */
    object ForgotPasscodeClickedOverride : PasscodeEntryOutput
    {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasscodeClickedOverride> = ParcelCreator(6)

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is ForgotPasscodeClickedOverride) return false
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
}

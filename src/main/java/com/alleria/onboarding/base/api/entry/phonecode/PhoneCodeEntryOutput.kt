package com.alleria.onboarding.base.api.entry.phonecode

import android.os.Parcel
import android.os.Parcelable
import app.dispatch9.PhoneCodeEntryParcelCreator
import app.dispatch9.PhoneCodeHost

/**
 * What the phone code screen reports to its host. Objects write one placeholder int, which the
 * creator of the same kind reads back.
 */
sealed interface PhoneCodeEntryOutput : PhoneCodeHost {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    object BackClicked : PhoneCodeEntryOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = PhoneCodeEntryParcelCreator(1)

        override fun toString(): String = "BackClicked"
    }

    object ChangePhoneNumberClicked : PhoneCodeEntryOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePhoneNumberClicked> = PhoneCodeEntryParcelCreator(2)

        override fun toString(): String = "ChangePhoneNumberClicked"
    }

    object CloseClicked : PhoneCodeEntryOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = PhoneCodeEntryParcelCreator(3)

        override fun toString(): String = "CloseClicked"
    }

    /** The code as entered. */
    data class ContinueClicked(val code: String) : PhoneCodeEntryOutput {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueClicked> = PhoneCodeEntryParcelCreator(4)
        }
    }

    object ResendCodeClicked : PhoneCodeEntryOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<ResendCodeClicked> = PhoneCodeEntryParcelCreator(5)

        override fun toString(): String = "ResendCodeClicked"
    }

    object SignUpClicked : PhoneCodeEntryOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpClicked> = PhoneCodeEntryParcelCreator(6)

        override fun toString(): String = "SignUpClicked"
    }

    object ViewTroubleshootingClicked : PhoneCodeEntryOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewTroubleshootingClicked> = PhoneCodeEntryParcelCreator(7)

        override fun toString(): String = "ViewTroubleshootingClicked"
    }
}

/*
 * Carries the arguments the phone code entry screen opens with, of which only the phone number is
 * required, and writes them to a Parcel in declaration order with booleans as 1 or 0.
 */
package com.alleria.onboarding.base.api.entry.phonecode

import android.os.Parcel
import android.os.Parcelable
import app.dispatch9.PhoneCodeEntryParcelCreator
import app.dialog.state.ParcelableState

/**
 * The two resource ids are stored as plain ints and are valid only within the same app build.
 */
data class PhoneCodeEntryInput(
    val phoneNumber: String,
    val showClose: Boolean = false,
    val titleRes: Int = R.string.onboarding_phone_code_title,
    val showGetHelp: Boolean = false,
    val sheetTitleRes: Int = R.string.phone_code_bottom_sheet_title,
    val showSheetSignUpRow: Boolean = false,
    val showSheetTroubleshootingRow: Boolean = false,
    val resendClickedEvent: String = "onboardingV2:contactInfo|phoneNumberPin:resendCode.tap",
) : ParcelableState
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(phoneNumber)
        dest.writeInt(if (showClose) 1 else 0)
        dest.writeInt(titleRes)
        dest.writeInt(if (showGetHelp) 1 else 0)
        dest.writeInt(sheetTitleRes)
        dest.writeInt(if (showSheetSignUpRow) 1 else 0)
        dest.writeInt(if (showSheetTroubleshootingRow) 1 else 0)
        // The resend event name is written last, so a reader must read it after all seven earlier
        // values.
        dest.writeString(resendClickedEvent)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneCodeEntryInput> = PhoneCodeEntryParcelCreator(0)
    }
}

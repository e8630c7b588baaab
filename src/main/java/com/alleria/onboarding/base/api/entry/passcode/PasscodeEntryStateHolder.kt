/*
 * Holds the options a passcode entry dialog is shown with and flattens them into a Parcel: the
 * flow goes first as a nested Parcelable, followed by four flags stored as ints of 1 or 0.
 */
package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcel
import android.os.Parcelable
import app.onboarding.passcode.ParcelCreator
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import app.dialog.state.DialogType

data class PasscodeEntryStateHolder(
    val flow: PasscodeEntryFlow,
    val overrideForgotPasscodeClicked: Boolean,
    val showBack: Boolean,
    val showClose: Boolean,
    val showBrandBackground: Boolean
) : DialogType
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Any reader must take the values back in this exact order, since a Parcel keeps no field
        // names.
        dest.writeParcelable(flow, flags)
        dest.writeInt(if (overrideForgotPasscodeClicked) 1 else 0)
        dest.writeInt(if (showBack) 1 else 0)
        dest.writeInt(if (showClose) 1 else 0)
        dest.writeInt(if (showBrandBackground) 1 else 0)
    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<PasscodeEntryStateHolder> = ParcelCreator(7)
    }
}

/*
 * Parcelable dialog state that carries the entered date of birth, which may be null, and whether a
 * close control is shown. Writing is done here, and reading comes from the shared creator.
 */
package com.alleria.wallet.onboarding.impl.signup.dobentry

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.DialogType
import app.rewards.model.MultiParcelableCreator

data class DobEntryStateHolder(
    val dateOfBirth: String?,
    val showClose: Boolean,
): DialogType {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateOfBirth)
        // The flag is written as 1 or 0 after the date, so reading must follow the same order: the
        // date string first, then this int.
        dest.writeInt(if (showClose) 1 else 0)
    }

    companion object {

        // Shared creator; the number selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<DobEntryStateHolder> = MultiParcelableCreator(21) as Parcelable.Creator<DobEntryStateHolder>
    }
}

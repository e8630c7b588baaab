/*
 * Holds the input state for a date-of-birth entry screen: an optional prefilled date string and a
 * flag for showing a close control. As a ParcelableState it writes itself to a Parcel.
 */
package com.alleria.onboarding.base.api.signup.dobentry

import app.dialog.state.ParcelableState

import android.os.Parcel
import android.os.Parcelable

import com.alleria.onboarding.base.api.signup.SignUpParcelCreator

class DobEntryInput(
    val dateOfBirth: String?,
    val showClose: Boolean
) : ParcelableState {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DobEntryInput> = SignUpParcelCreator(14) as Parcelable.Creator<DobEntryInput>
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DobEntryInput) {
            return false
        }
        if (dateOfBirth != other.dateOfBirth) {
            return false
        }
        return showClose == other.showClose
    }

    /**
     * A null date adds 0, so a null date with showClose true hashes to Boolean's 1231, and with
     * false to 1237.
     */
    override fun hashCode() = showClose.hashCode() + (dateOfBirth?.hashCode() ?: 0) * 31

    override fun toString() = "DobEntryInput(dateOfBirth=$dateOfBirth, showClose=$showClose)"

    /**
     * The creator must read the fields in the order they are written here: the date string first,
     * then the flag as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateOfBirth)
        dest.writeInt(if (showClose) 1 else 0)
    }
}

/*
 * Defines the events a date-of-birth entry screen emits as ParcelableEvent values: continue with
 * the entered date, close, and back. ContinueClicked is a class compared by its date string.
 * CloseClicked and BackClicked are singletons with type-based equality and fixed hash codes. Every
 * event gets a creator from SignUpParcelCreator built with its own integer.
 */
package com.alleria.onboarding.base.api.signup.dobentry

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent

import com.alleria.onboarding.base.api.signup.SignUpParcelCreator

sealed interface DobEntryOutput : ParcelableEvent {

    /**
     * dateOfBirth is non-null here, unlike in DobEntryInput, so hashCode and writeToParcel need no
     * null branch.
     */
    class ContinueClicked(val dateOfBirth: String) : DobEntryOutput {

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueClicked> = SignUpParcelCreator(17) as Parcelable.Creator<ContinueClicked>
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ContinueClicked) {
                return false
            }
            return dateOfBirth == other.dateOfBirth
        }

        override fun hashCode() = dateOfBirth.hashCode()

        override fun toString() = "ContinueClicked(dateOfBirth=$dateOfBirth)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(dateOfBirth)
        }
    }

    object CloseClicked : DobEntryOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = SignUpParcelCreator(16) as Parcelable.Creator<CloseClicked>

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is CloseClicked

        override fun hashCode() = 1495985354

        override fun toString() = "CloseClicked"

        /**
         * The singletons write one int and no state, and on the reading side any CloseClicked
         * equals this one by type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object BackClicked : DobEntryOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = SignUpParcelCreator(15) as Parcelable.Creator<BackClicked>

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is BackClicked

        override fun hashCode() = 1176351781

        override fun toString() = "BackClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}

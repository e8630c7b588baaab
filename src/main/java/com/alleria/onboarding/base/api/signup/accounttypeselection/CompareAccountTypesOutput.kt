/*
 * Declares the single close event of the account comparison screen as a parcelable singleton. Its
 * equals accepts any CloseClicked, and its fixed hashCode matches that equality.
 */
package com.alleria.onboarding.base.api.signup.accounttypeselection

import android.os.Parcel
import android.os.Parcelable

import com.alleria.onboarding.base.api.signup.SignUpParcelCreator

import app.events4.AppStateListener

sealed interface CompareAccountTypesOutput : AppStateListener {

    object CloseClicked : CompareAccountTypesOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = SignUpParcelCreator(7) as Parcelable.Creator<CloseClicked>

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is CloseClicked

        override fun hashCode() = 774835800

        override fun toString() = "CloseClicked"

        /**
         * The whole parcel form is one int, which does not depend on any state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}

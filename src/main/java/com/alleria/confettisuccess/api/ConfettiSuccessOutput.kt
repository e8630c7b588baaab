/*
 * Defines the one event the confetti success screen emits, ContinueClicked, which returns the tag
 * taken from the input. Only that tag goes into the parcel, and reading it back is left to the
 * shared ScreenParcelCreator.
 */
package com.alleria.confettisuccess.api

import android.os.Parcel
import android.os.Parcelable
import app.callbacks.ScreenParcelCreator
import app.dialog.state.ParcelableEvent

sealed class ConfettiSuccessOutput : ParcelableEvent {
    data class ContinueClicked(
        val tag: String,
    ) : ConfettiSuccessOutput() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tag)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueClicked> = ScreenParcelCreator(18) as Parcelable.Creator<ContinueClicked>
        }
    }
}

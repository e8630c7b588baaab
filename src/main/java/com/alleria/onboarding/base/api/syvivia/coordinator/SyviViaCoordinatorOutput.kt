/*
 * Has a single result, Success, a Parcelable singleton. It writes one marker int and, when read
 * back, consumes that int and returns the same object.
 */
package com.alleria.onboarding.base.api.syvivia.coordinator

import android.os.Parcel
import android.os.Parcelable

sealed interface SyviViaCoordinatorOutput : Parcelable {

    data object Success : SyviViaCoordinatorOutput {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Success> =
            object : Parcelable.Creator<Success> {
                override fun createFromParcel(source: Parcel): Success {
                    // This read keeps the parcel position aligned with the one int that
                    // writeToParcel wrote.
                    source.readInt()
                    return Success
                }

                override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
            }
    }
}

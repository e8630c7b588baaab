/*
 * Defines the three actions the sign-up redirect screen can report: the main button, get-help and
 * close. Each is a singleton data object with its own Parcelable creator. Unparcelling returns the
 * existing instance rather than building a new one, so equality and when-checks against these
 * objects still hold after a round trip.
 */
package com.alleria.onboarding.base.api.redirect

import android.os.Parcel
import android.os.Parcelable

// Each object writes a single marker value to the parcel.
sealed interface SignUpRedirectOutput : app.ui.searchrow.RedirectEffect {
    data object ButtonClicked : SignUpRedirectOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ButtonClicked> =
            object : Parcelable.Creator<ButtonClicked> {
                override fun createFromParcel(source: Parcel): ButtonClicked {
                    // The marker is read only to consume it, so the parcel position matches what
                    // writeToParcel wrote. Its value is ignored.
                    source.readInt()
                    return ButtonClicked
                }

                override fun newArray(size: Int): Array<ButtonClicked?> = arrayOfNulls(size)
            }
    }

    data object GetHelpClicked : SignUpRedirectOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<GetHelpClicked> =
            object : Parcelable.Creator<GetHelpClicked> {
                override fun createFromParcel(source: Parcel): GetHelpClicked {
                    // As in ButtonClicked, the marker is consumed and its value discarded.
                    source.readInt()
                    return GetHelpClicked
                }

                override fun newArray(size: Int): Array<GetHelpClicked?> = arrayOfNulls(size)
            }
    }

    data object CloseClicked : SignUpRedirectOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CloseClicked> =
            object : Parcelable.Creator<CloseClicked> {
                override fun createFromParcel(source: Parcel): CloseClicked {
                    // As in ButtonClicked, the marker is consumed and its value discarded.
                    source.readInt()
                    return CloseClicked
                }

                override fun newArray(size: Int): Array<CloseClicked?> = arrayOfNulls(size)
            }
    }
}

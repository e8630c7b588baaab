package com.alleria.onboarding.signup.impl.cardprompt

import android.os.Parcel
import android.os.Parcelable
import app.contract.NavigationParcelCreator
import app.dialog.state.ParcelableEvent
import app.parcel.creators.ParcelCreator

/**
 * What the instant card prompt hands back: back, or continue with whether the user already holds
 * a card.
 */
@Suppress("UNCHECKED_CAST")
sealed interface SignUpInstantCardPromptOutput : ParcelableEvent {

    object BackClicked : SignUpInstantCardPromptOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString() = "BackClicked"

        /** Any index NavigationParcelCreator does not list reads this object back. */
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = NavigationParcelCreator(29) as Parcelable.Creator<BackClicked>
    }

    data class Continue(val hasCard: Boolean) : SignUpInstantCardPromptOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasCard) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Continue> = ParcelCreator<Continue>(0)
        }
    }
}

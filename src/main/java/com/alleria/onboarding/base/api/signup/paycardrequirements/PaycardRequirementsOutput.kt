package com.alleria.onboarding.base.api.signup.paycardrequirements

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableEvent

import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsParcelCreator

sealed interface PaycardRequirementsOutput : ParcelableEvent {

    object ContinueClicked : PaycardRequirementsOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ContinueClicked> =
            AutoContributionsParcelCreator(25) as Parcelable.Creator<ContinueClicked>

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is ContinueClicked

        override fun hashCode() = 629641465

        override fun toString() = "ContinueClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Stateless objects write only a placeholder int, and the creator is expected to
            // return the singleton.
            dest.writeInt(1)
        }
    }

    object CloseClicked : PaycardRequirementsOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> =
            AutoContributionsParcelCreator(24) as Parcelable.Creator<CloseClicked>

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is CloseClicked

        override fun hashCode() = 1377119798

        override fun toString() = "CloseClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object BackClicked : PaycardRequirementsOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> =
            AutoContributionsParcelCreator(23) as Parcelable.Creator<BackClicked>

        override fun describeContents() = 0

        override fun equals(other: Any?) = this === other || other is BackClicked

        override fun hashCode() = 2003801401

        override fun toString() = "BackClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}

/*
 * Defines the two events a screen can emit: one carrying a learn-more URL to open, and one for
 * closing. Each case writes its own payload to a Parcel. Each exposes a CREATOR from
 * EventParcelCreator with a distinct number, 25 and 24.
 */
package com.alleria.wallet.managefunds.api.otcwithdrawal

import app.dialog.state.ParcelableEvent
import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator

sealed interface OtcWithdrawalOutput : ParcelableEvent {

    data class LaunchOtcWithdrawalLearnMoreUrl(
        val url: String
    ) : OtcWithdrawalOutput {

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(url)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<LaunchOtcWithdrawalLearnMoreUrl> = EventParcelCreator(25) as Parcelable.Creator<LaunchOtcWithdrawalLearnMoreUrl>
        }
    }

    data object CloseClicked : OtcWithdrawalOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = EventParcelCreator(24) as Parcelable.Creator<CloseClicked>

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // The object has no fields, so the parcel carries only this fixed int 1.
            dest.writeInt(1)
        }
    }
}

/*
 * Holds the number of withdrawals left and an optional next reset time as dialog state. Both are
 * flattened into a Parcel in a fixed order.
 */
package com.alleria.wallet.managefunds.api.otcwithdrawal

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import model.parcel.EventParcelCreator
import java.time.ZonedDateTime

data class OtcWithdrawalInput(
    val withdrawalsRemaining: Int,
    val nextReset: ZonedDateTime?
) : ParcelableState {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.run {
            // The int goes first, so any reader must take the fields back in this same order.
            writeInt(withdrawalsRemaining)
            writeSerializable(nextReset)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OtcWithdrawalInput> = EventParcelCreator(23) as Parcelable.Creator<OtcWithdrawalInput>
    }
}

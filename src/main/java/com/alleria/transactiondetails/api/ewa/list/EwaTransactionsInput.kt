/*
 * Parcelable input for the EWA transaction list holding only a back flag, false unless set.
 */
package com.alleria.transactiondetails.api.ewa.list

import android.os.Parcel
import android.os.Parcelable
import app.screen.ParcelCreator
import app.dialog.state.ParcelableState

data class EwaTransactionsInput(
    val showBack: Boolean = false,
) : ParcelableState {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only field written, as Int 1 for true and 0 for false.
        dest.writeInt(if (showBack) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaTransactionsInput> = ParcelCreator(26) as Parcelable.Creator<EwaTransactionsInput>
    }
}

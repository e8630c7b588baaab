/*
 * Carries the EWA transaction and a back flag into the details screen, written to a Parcel field
 * by field.
 */
package com.alleria.transactiondetails.api.ewa.details

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.EwaTransaction
import app.screen.ParcelCreator
import app.dialog.state.ParcelableState

data class EwaTransactionDetailsInput(
    val ewaTransaction: EwaTransaction,
    val showBack: Boolean,
) : ParcelableState {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ewaTransaction, flags)
        // Stored as Int 1 or 0, after the transaction; a reader must take fields in this same
        // order.
        dest.writeInt(if (showBack) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaTransactionDetailsInput> = ParcelCreator(11) as Parcelable.Creator<EwaTransactionDetailsInput>
    }
}

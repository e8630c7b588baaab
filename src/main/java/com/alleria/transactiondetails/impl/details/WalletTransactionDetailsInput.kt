/*
 * Carries the one Transaction the details screen shows, parcelled by hand: writeToParcel writes
 * the transaction, and CREATOR reads it back with Transaction's class loader.
 */
package com.alleria.transactiondetails.impl.details

import android.os.Parcel
import android.os.Parcelable

import com.alleria.models.api.wallet.Transaction

import app.dialog.state.ParcelableState

/**
 * Input to the wallet transaction details module.
 *
 * @param transaction - the transaction to display
 */
data class WalletTransactionDetailsInput(val transaction: Transaction) : ParcelableState {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTransactionDetailsInput> = object : Parcelable.Creator<WalletTransactionDetailsInput> {
            // Reads back the one field writeToParcel writes.
            override fun createFromParcel(source: Parcel): WalletTransactionDetailsInput =
                WalletTransactionDetailsInput(source.readParcelable<Transaction>(Transaction::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<WalletTransactionDetailsInput?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads this single parcelable back and
        // requires it to be non-null.
        dest.writeParcelable(transaction, flags)
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents() = 0
}

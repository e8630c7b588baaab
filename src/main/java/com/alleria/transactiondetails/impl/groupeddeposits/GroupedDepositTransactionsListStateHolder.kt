/*
 * Flattens the list state into a Parcel and restores it in a fixed order: item count, then each
 * item, then the boolean flag as an int. createFromParcel must read in exactly the order that
 * writeToParcel writes.
 */
package com.alleria.transactiondetails.impl.groupeddeposits

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.DialogType

internal data class GroupedDepositTransactionsListStateHolder(
    val transactions: List<Parcelable>,
    val isUberDriverAppInstalled: Boolean,
) : DialogType {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the count first tells the reader how many items follow. Example: two
        // transactions with the flag true are written as 2, item, item, 1.
        dest.writeInt(transactions.size)
        transactions.forEach { dest.writeParcelable(it, flags) }
        // Only 1 reads back as true, so any other int would restore the flag as false.
        dest.writeInt(if (isUberDriverAppInstalled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupedDepositTransactionsListStateHolder> {
        override fun createFromParcel(parcel: Parcel): GroupedDepositTransactionsListStateHolder {
            val size = parcel.readInt()
            val transactions = ArrayList<Parcelable>(size)
            repeat(size) {
                transactions.add(
                    parcel.readParcelable<Parcelable>(GroupedDepositTransactionsListStateHolder::class.java.classLoader)!!,
                )
            }
            return GroupedDepositTransactionsListStateHolder(transactions, parcel.readInt() == 1)
        }

        override fun newArray(size: Int): Array<GroupedDepositTransactionsListStateHolder?> = arrayOfNulls(size)
    }
}

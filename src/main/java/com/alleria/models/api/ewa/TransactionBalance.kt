package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.ParcelableCreator

data class TransactionBalance(
    val amountOwed: Int,
    val amountDue: Int
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amountOwed)
        dest.writeInt(amountDue)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator<TransactionBalance> {
            // The order is amountOwed then amountDue, matching writeToParcel; swapping them would
            // silently mix up the values.
            TransactionBalance(it.readInt(), it.readInt())
        }
    }
}

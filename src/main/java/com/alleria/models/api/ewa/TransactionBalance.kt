/*
 * Holds two int amounts, amountOwed and amountDue, and parcels them as two ints in that order. The
 * inline CREATOR reads them back the same way.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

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
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<TransactionBalance> = object : Parcelable.Creator<TransactionBalance> {
            // Both values are ints, so swapping the order on either side would silently exchange
            // them. With amountOwed=500 and amountDue=200, the Parcel holds 500 then 200, and they
            // come back in place.
            override fun createFromParcel(src: Parcel): TransactionBalance {
              val __amountOwed = src.readInt()
              val __amountDue = src.readInt()
              return TransactionBalance(__amountOwed, __amountDue)
            }

            override fun newArray(size: Int): Array<TransactionBalance?> = arrayOfNulls(size)
        }
    }
}

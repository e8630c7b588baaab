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
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<TransactionBalance> = ParcelableCreator(3) as Parcelable.Creator<TransactionBalance>
    }
}

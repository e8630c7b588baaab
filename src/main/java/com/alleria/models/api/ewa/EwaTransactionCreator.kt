/*
 * Rebuilds an EwaTransaction from a Parcel by reading ints, strings, an optional status enum
 * behind a marker, and a count-prefixed list of Detail records. It then passes them to the
 * constructor by position. Parcel reads carry no field names, so whatever writes an EwaTransaction
 * must emit the values in exactly this order.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.EwaTransactionStatus

class EwaTransactionCreator: Parcelable.Creator<EwaTransaction> {
    override fun createFromParcel(parcel: Parcel): EwaTransaction {
        val paybackAmount = parcel.readInt()
        val amount = parcel.readInt()
        // Any non-zero int decodes as true.
        val hasOutstandingBalance = parcel.readInt() != 0
        val stringDate = parcel.readString()
        val dueDate = parcel.readString()
        val remainingBalance = parcel.readInt()
        val payrollDelayedCount = parcel.readInt()
        val transferId = parcel.readString()
        val rejectionDescription = parcel.readString()
        // A non-zero marker means the enum name follows as a string; zero means the status is null
        // and no string is read. enumValueOf throws if the name matches no constant.
        val ewaTransactionStatus = if (parcel.readInt() != 0) {
            enumValueOf<EwaTransactionStatus>(parcel.readString()!!)
        } else {
            null
        }

        val details = arrayListOf<EwaTransaction.Detail>()
        // The count is read once, when the range is built, before any Detail is decoded.
        for (i in 0 until parcel.readInt()) {
            details.add(EwaTransaction.Detail.CREATOR.createFromParcel(parcel))
        }

        // stringDate, transferId and rejectionDescription are asserted non-null, so a null read
        // for any of them throws here; dueDate may stay null.
        return EwaTransaction(
            paybackAmount,
            amount,
            hasOutstandingBalance,
            stringDate!!,
            dueDate,
            remainingBalance,
            payrollDelayedCount,
            transferId!!,
            rejectionDescription!!,
            ewaTransactionStatus,
            details
        )
    }

    override fun newArray(size: Int): kotlin.Array<EwaTransaction?> {
        return arrayOfNulls(size)
    }

}

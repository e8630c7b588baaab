/*
 * Describes one earned-wage transaction with its nested Detail entries and writes both into a
 * Parcel field by field. The creators that read them back, EwaTransactionCreator and
 * EwaTransactionDetailCreator, must consume fields in the exact order written here.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.EwaTransactionStatus
import java.time.ZonedDateTime

data class EwaTransaction(
        val paybackAmount: Int,
        val amount: Int,
        val hasOutstandingAmount: Boolean,
        val payoutDate: String,
        val dueDate: String?,
        val tip: Int,
        val fee: Int,
        val transferId: String,
        val message: String,
        val status: EwaTransactionStatus?,
        val details: ArrayList<Detail>) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<EwaTransaction> = EwaTransactionCreator()
    }

    data class Detail(
            val message: String,
            val type: EwaDetailStatus,
            val date: ZonedDateTime?) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Detail> = EwaTransactionDetailCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The enum goes in as its name string and the date as a Serializable, which may be null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
            dest.writeString(type.name)
            dest.writeSerializable(date)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paybackAmount)
        dest.writeInt(amount)
        dest.writeInt(if (hasOutstandingAmount) 1 else 0)
        dest.writeString(payoutDate)
        dest.writeString(dueDate)
        dest.writeInt(tip)
        dest.writeInt(fee)
        dest.writeString(transferId)
        dest.writeString(message)

        // A 1 or 0 flag comes before the optional status, so the reader can tell a null status
        // from a present one; a missing status writes only 0.
        status?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        // The count comes first, then each Detail's fields inline with no type marker, so the
        // reader must loop that many times; an empty list writes only 0.
        dest.writeInt(details.size)
        for (entry in details) {
            entry.writeToParcel(dest, flags)
        }
    }
}

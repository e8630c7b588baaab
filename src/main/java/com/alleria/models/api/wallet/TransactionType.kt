/*
 * Lists transaction kinds that can be read from JSON and written into a Parcel, where each
 * constant is stored as its name string.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.wallet4.ModelCreator

/**
 * With no generated adapter, Moshi's standard enum handling matches JSON strings against these
 * constant names.
 */
@JsonClass(generateAdapter = false)
enum class TransactionType : Parcelable {
    TIPS,

    TRIP,

    MISCELLANEOUS,

    DELIVERY,

    BANK_DISBURSEMENT,

    CARD_DISBURSEMENT,

    ADVANCE,

    ADVANCE_REPAYMENT,

    BACKUP_BALANCE,

    BACKUP_BALANCE_REPAYMENT,

    REWARD,

    DISPUTE_CREDIT_ADJUSTMENT,

    DISPUTE_DEBIT_ADJUSTMENT,

    PARTIAL_DISPUTE_DEBIT_ADJUSTMENT;

    override fun describeContents(): Int = 0
    /**
     * Only the name is written, so reordering constants leaves the written value unchanged, but
     * renaming a constant changes it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionType> = ModelCreator(17) as Parcelable.Creator<TransactionType>
    }
}

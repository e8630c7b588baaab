package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

/**
 * How money leaves the wallet: to a bank account or to a debit card.
 */
enum class TransferType : Parcelable {
    DISBURSE_BANK_TRANSFER,
    DISBURSE_CARD_TRANSFER;

    override fun describeContents(): Int = 0

    /** Written by name; ModelCreator(18) reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransferType> = ModelCreator(18) as Parcelable.Creator<TransferType>
    }
}

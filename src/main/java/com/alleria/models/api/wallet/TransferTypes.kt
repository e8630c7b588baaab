/*
 * Pairs the bank and card transfer details, picks one by TransferType, and writes both to a Parcel
 * back to back. speedFor normalizes the picked speed text: " Within 2 Days" becomes "within 2
 * days", then "2 days" after the prefix is removed and the text is trimmed.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import app.wallet4.ModelCreator

data class TransferTypes(
    val disburseBankTransferInfo: TransferTypeInfo,
    val disburseCardTransferInfo: TransferTypeInfo
) : Parcelable {

    /** Get the trimmed and lower cased speed of [transferType], without a leading "within" */
    fun speedFor(transferType: TransferType) =
        infoFor(transferType).speed.lowercase(Locale.US).removePrefix("within").trim()

    /**
     * There is no else branch, so this when compiles only while its two branches cover every
     * TransferType; a new type needs a branch here.
     */
    fun infoFor(transferType: TransferType) = when (transferType) {
        TransferType.DISBURSE_BANK_TRANSFER -> disburseBankTransferInfo
        TransferType.DISBURSE_CARD_TRANSFER -> disburseCardTransferInfo
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each info is written inline with no null flag, bank first, so a reader must take two
        // TransferTypeInfo records in that order.
        disburseBankTransferInfo.writeToParcel(dest, flags)
        disburseCardTransferInfo.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransferTypes> = ModelCreator(20) as Parcelable.Creator<TransferTypes>
    }
}

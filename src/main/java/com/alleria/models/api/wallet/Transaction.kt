package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.MobileWalletType
import app.wallet4.ModelCreator
import com.alleria.models.api.rewards.Reward
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * One wallet account transaction (account.api.WalletAccountRepository maps the service's
 * TransactionResponse to it); [amount] is in cents.
 */
data class Transaction(
    val amount: Int,
    val description: String?,
    val formattedType: String?,
    val id: String,
    val timestamp: String,
    val isPending: Boolean,
    val createdTime: String?,
    val rawTags: String?,
    val rawType: String?,
    val cardLastFour: String?,
    val type: TransactionType?,
    val merchant: Merchant?,
    val reward: Reward?,
    val tokenRequesterName: MobileWalletType?,
    val isDisbursement: Boolean,
    val showConversion: Boolean,
    val isInternationalFee: Boolean,
    val conversion: CurrencyConversion?,
) : Parcelable {

    /** [timestamp] (ISO-8601 with an offset) in the device's time zone. */
    val zonedTimestamp: ZonedDateTime
        get() = Instant.parse(timestamp).atZone(ZoneId.systemDefault())

    val dateTime: ZonedDateTime get() = zonedTimestamp

    fun date(): ZonedDateTime = zonedTimestamp

    override fun describeContents(): Int = 0

    /** Written in declaration order; ModelCreator(11) reads the fields back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(description)
        dest.writeString(formattedType)
        dest.writeString(id)
        dest.writeString(timestamp)
        dest.writeInt(if (isPending) 1 else 0)
        dest.writeString(createdTime)
        dest.writeString(rawTags)
        dest.writeString(rawType)
        dest.writeString(cardLastFour)
        if (type == null) dest.writeInt(0) else { dest.writeInt(1); type.writeToParcel(dest, flags) }
        if (merchant == null) dest.writeInt(0) else { dest.writeInt(1); merchant.writeToParcel(dest, flags) }
        if (reward == null) dest.writeInt(0) else { dest.writeInt(1); reward.writeToParcel(dest, flags) }
        if (tokenRequesterName == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeString(tokenRequesterName.name) }
        dest.writeInt(if (isDisbursement) 1 else 0)
        dest.writeInt(if (showConversion) 1 else 0)
        dest.writeInt(if (isInternationalFee) 1 else 0)
        if (conversion == null) dest.writeInt(0) else { dest.writeInt(1); conversion.writeToParcel(dest, flags) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = ModelCreator(11) as Parcelable.Creator<Transaction>
    }
}

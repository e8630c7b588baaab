package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

/**
 * One row of the wallet's transaction list (built by app.auth.TransactionListLoader).
 */
sealed class TransactionRowItem : Parcelable {

    override fun describeContents(): Int = 0

    /** Today's Uber transactions shown as one row: [count] of them, [title] the total amount text. */
    data class GroupedUberTransactions(
        val count: Int,
        val title: String,
        val transactions: List<Transaction>,
    ) : TransactionRowItem() {
        /** ModelCreator(12) reads the title, the count, then the list (size first). */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(count)
            dest.writeInt(transactions.size)
            transactions.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<GroupedUberTransactions> = ModelCreator(12) as Parcelable.Creator<GroupedUberTransactions>
        }
    }

    object NoTransactions : TransactionRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NoTransactions> = ModelCreator(13) as Parcelable.Creator<NoTransactions>
    }

    /** One transaction row: its texts and flags, and the [transaction] it opens. */
    data class TransactionItem(
        val name: String?,
        val description: String?,
        val amount: String?,
        val status: String?,
        val isRewarded: Boolean,
        val isUberPro: Boolean,
        val transaction: Transaction,
    ) : TransactionRowItem() {
        /** Written in declaration order; ModelCreator(14) reads it back. */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(description)
            dest.writeString(amount)
            dest.writeString(status)
            dest.writeInt(if (isRewarded) 1 else 0)
            dest.writeInt(if (isUberPro) 1 else 0)
            transaction.writeToParcel(dest, flags)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionItem> = ModelCreator(14) as Parcelable.Creator<TransactionItem>
        }
    }

    /** A section header: [title] text, or the string resource [subtitleRes] when given. */
    data class TransactionSectionLabel(
        val title: String,
        val subtitleRes: Int?,
    ) : TransactionRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            if (subtitleRes == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(subtitleRes) }
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionSectionLabel> = ModelCreator(15) as Parcelable.Creator<TransactionSectionLabel>
        }
    }

    object TransactionsError : TransactionRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionsError> = ModelCreator(16) as Parcelable.Creator<TransactionsError>
    }
}

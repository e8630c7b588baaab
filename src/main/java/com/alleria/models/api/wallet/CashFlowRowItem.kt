package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.wallet4.ModelCreator

/**
 * A row of the wallet's cash flow list: the locked state, the amount spent against the limit, the
 * top spending header, one top spending category, or the empty state of that list.
 */
sealed class CashFlowRowItem : Parcelable {

    override fun describeContents(): Int = 0

    data object CashFlowLockedState : CashFlowRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CashFlowLockedState> = ModelCreator(0) as Parcelable.Creator<CashFlowLockedState>
    }

    /** Spent so far (in cents) and the spending limit, when there is one. */
    data class CashFlowSpendAndLimit(
        val spendAmount: Int,
        val limitAmount: Long?,
    ) : CashFlowRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(spendAmount)
            if (limitAmount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(limitAmount)
            }
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<CashFlowSpendAndLimit> = ModelCreator(1) as Parcelable.Creator<CashFlowSpendAndLimit>
        }
    }

    /** One spending category and the amount spent in it, in cents. */
    data class CashFlowTopSpendingCell(
        val title: String?,
        val amount: Int,
    ) : CashFlowRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(amount)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<CashFlowTopSpendingCell> = ModelCreator(2) as Parcelable.Creator<CashFlowTopSpendingCell>
        }
    }

    data object CashFlowTopSpendingEmptyState : CashFlowRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CashFlowTopSpendingEmptyState> = ModelCreator(3) as Parcelable.Creator<CashFlowTopSpendingEmptyState>
    }

    data object CashFlowTopSpendingHeader : CashFlowRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CashFlowTopSpendingHeader> = ModelCreator(4) as Parcelable.Creator<CashFlowTopSpendingHeader>
    }

    /** The cash flow could not be loaded. */
    data object CashFlowErrorState : CashFlowRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CashFlowErrorState> =
            app.parcel10.DispatchParcelCreator(28) as Parcelable.Creator<CashFlowErrorState>
    }

    /** The header above the cash flow rows. */
    data object CashFlowHeader : CashFlowRowItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CashFlowHeader> =
            app.parcel10.DispatchParcelCreator(29) as Parcelable.Creator<CashFlowHeader>
    }
}

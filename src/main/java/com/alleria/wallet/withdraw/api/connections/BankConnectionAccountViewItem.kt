/*
 * Parcelable list item for one bank account under a PlaidConnection, carrying display strings,
 * visibility flags, and the current and previous AccountKind. writeToParcel flattens it in a fixed
 * field order that any reader must mirror; CREATOR is a cast ParcelableCreator.
 */
package com.alleria.wallet.withdraw.api.connections

import account.AccountKind
import account.ConnectionViewItem
import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import app.model.savings.ParcelableCreator

data class BankConnectionAccountViewItem(
    override val rvId: Long,
    val id: String,
    val connection: PlaidConnection,
    val accountType: String,
    val maskedAccountNumber: String,
    val balance: String,
    val hasAvailableBalance: Boolean,
    val balanceVisible: Boolean,
    val availableBalanceLabelVisible: Boolean,
    val state: AccountKind,
    val previousState: AccountKind?
) : ConnectionViewItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rvId)
        parcel.writeString(id)
        parcel.writeParcelable(connection, flags)
        parcel.writeString(accountType)
        parcel.writeString(maskedAccountNumber)
        parcel.writeString(balance)
        // Booleans are written as ints: 1 for true, 0 for false.
        parcel.writeInt(if (hasAvailableBalance) 1 else 0)
        parcel.writeInt(if (balanceVisible) 1 else 0)
        parcel.writeInt(if (availableBalanceLabelVisible) 1 else 0)
        // Enums are written by name, so renaming an AccountKind constant changes what a reader
        // gets back.
        parcel.writeString(state.name)
        // A leading int marks presence: a lone 0 for null, or 1 followed by the name.
        if (previousState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(previousState.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BankConnectionAccountViewItem> = ParcelableCreator(4) as Parcelable.Creator<BankConnectionAccountViewItem>
    }
}

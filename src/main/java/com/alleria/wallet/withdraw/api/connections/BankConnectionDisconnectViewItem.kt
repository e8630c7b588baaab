/*
 * Parcelable list item holding only a row id and a PlaidConnection. writeToParcel emits rvId and
 * then the connection, so any reader must take them in that order. CREATOR comes from a cast
 * ParcelableCreator.
 */
package com.alleria.wallet.withdraw.api.connections

import account.ConnectionViewItem
import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import app.model.savings.ParcelableCreator

data class BankConnectionDisconnectViewItem(
    override val rvId: Long,
    val connection: PlaidConnection,
) : ConnectionViewItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rvId)
        parcel.writeParcelable(connection, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BankConnectionDisconnectViewItem> = ParcelableCreator(5) as Parcelable.Creator<BankConnectionDisconnectViewItem>
    }
}

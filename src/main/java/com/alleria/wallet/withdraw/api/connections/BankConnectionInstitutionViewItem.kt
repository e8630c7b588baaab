/*
 * Parcelable list item for an institution row: two ids, an optional logo file name and institution
 * name, the PlaidConnection, and a lost-connection flag. Fields are written in constructor order.
 */
package com.alleria.wallet.withdraw.api.connections

import account.ConnectionViewItem
import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import app.model.savings.ParcelableCreator

data class BankConnectionInstitutionViewItem(
    override val rvId: Long,
    val id: Long,
    val logoFileName: String?,
    val institutionName: String?,
    val connection: PlaidConnection,
    val hasLostConnection: Boolean
) : ConnectionViewItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rvId)
        parcel.writeLong(id)
        // writeString accepts null, so the nullable strings need no separate presence marker.
        parcel.writeString(logoFileName)
        parcel.writeString(institutionName)
        parcel.writeParcelable(connection, flags)
        // The flag is stored as int 1 or 0.
        parcel.writeInt(if (hasLostConnection) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BankConnectionInstitutionViewItem> = ParcelableCreator(6) as Parcelable.Creator<BankConnectionInstitutionViewItem>
    }
}

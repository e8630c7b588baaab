/*
 * Parcelable list item for a connection settings row, with optional resource ids for the secondary
 * text, its color, and a right-side graphic. writeToParcel writes the connection before the two
 * strings, unlike the constructor order, so a reader must follow the write order.
 */
package com.alleria.wallet.withdraw.api.connections

import account.ConnectionViewItem
import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import app.model.savings.ParcelableCreator

data class BankConnectionSettingsViewItem(
    override val rvId: Long,
    val id: Long,
    val connection: PlaidConnection,
    val logoFileName: String?,
    val institutionName: String?,
    val secondaryTextResId: Int?,
    val secondaryTextColorResId: Int?,
    val rightGraphicResId: Int?
) : ConnectionViewItem, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rvId)
        parcel.writeLong(id)
        parcel.writeParcelable(connection, flags)
        parcel.writeString(logoFileName)
        parcel.writeString(institutionName)
        // Each nullable resource id is written as a lone 0 when null, or as 1 followed by the id,
        // so a null takes one int and a set value takes two.
        if (secondaryTextResId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(secondaryTextResId)
        }
        if (secondaryTextColorResId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(secondaryTextColorResId)
        }
        if (rightGraphicResId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(rightGraphicResId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BankConnectionSettingsViewItem> = ParcelableCreator(7) as Parcelable.Creator<BankConnectionSettingsViewItem>
    }
}

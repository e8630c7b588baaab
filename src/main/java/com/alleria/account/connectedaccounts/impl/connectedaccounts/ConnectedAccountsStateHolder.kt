/*
 * Holds the wallet connections, debit card details, optional EBT account and two flags, and serves
 * as a dialog type that can travel in a parcel. writeToParcel flattens the fields in a fixed
 * order, and CREATOR, built from ConnectedAccountsOutputCreator with kind 5, reads them back in
 * that order.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.valsavex.EbtCardAccount
import app.dialog.state.DialogType

internal data class ConnectedAccountsStateHolder(
    val walletConnections: List<MoneyMovementAccountConnection> = emptyList(),
    val debitCardName: String? = null,
    val debitCardMask: String? = null,
    val debitCardIcon: Int? = null,
    val ebtCardAccount: EbtCardAccount? = null,
    val shouldRefresh: Boolean = false,
    val isValsaVexEnabled: Boolean = false
) : DialogType, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many parcelables follow, and an empty list
        // writes just 0.
        dest.writeInt(walletConnections.size)
        for (connection in walletConnections) {
            dest.writeParcelable(connection, flags)
        }
        dest.writeString(debitCardName)
        dest.writeString(debitCardMask)
        // A presence flag precedes the optional icon
        if (debitCardIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(debitCardIcon)
        }
        dest.writeParcelable(ebtCardAccount, flags)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (shouldRefresh) 1 else 0)
        dest.writeInt(if (isValsaVexEnabled) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectedAccountsStateHolder> =
            ConnectedAccountsOutputCreator(5) as Parcelable.Creator<ConnectedAccountsStateHolder>
    }
}

/*
 * Rebuilds connected-accounts objects from a parcel, with kind picking the type. Kinds 0 to 2
 * return fixed output objects, 3 and 4 rebuild disconnect events, and any other kind rebuilds a
 * ConnectedAccountsStateHolder; newArray uses the same mapping.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.valsavex.EbtCardAccount
import java.util.ArrayList

internal class ConnectedAccountsOutputCreator(
    private val kind: Int
) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // The int is read only to move past it, and its value is unused.
            parcel.readInt()
            ConnectedAccountsOutput.BackClicked
        }
        1 -> {
            parcel.readInt()
            ConnectedAccountsOutput.CloseClicked
        }
        2 -> {
            parcel.readInt()
            ConnectedAccountsOutput.DisconnectEwaAccountsClicked
        }
        // orEmpty maps a null string to an empty one, and the string is read before the long.
        3 -> ConnectedAccountsOutput.DisconnectWalletBankAccountClicked(
            parcel.readString().orEmpty(),
            parcel.readLong()
        )
        4 -> ConnectedAccountsOutput.DisconnectWalletDebitCardClicked(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )
        else -> {
            // Reads fields in the order writeToParcel writes them: count, connections, name, mask,
            // icon flag and icon, EBT account, then two booleans, so changing one side alone
            // shifts every later read. For example, flag 0 yields a null icon, while flag 1
            // followed by 7 yields 7.
            val count = parcel.readInt()
            val wallets = ArrayList<MoneyMovementAccountConnection?>(count)
            for (i in 0 until count) {
                wallets += parcel.readParcelable<MoneyMovementAccountConnection>(ConnectedAccountsStateHolder::class.java.classLoader)
            }
            @Suppress("UNCHECKED_CAST")
            ConnectedAccountsStateHolder(
                walletConnections = wallets as List<MoneyMovementAccountConnection>,
                debitCardName = parcel.readString(),
                debitCardMask = parcel.readString(),
                debitCardIcon = parcel.takeIf { it.readInt() != 0 }?.readInt(),
                ebtCardAccount = parcel.readParcelable<EbtCardAccount>(
                    ConnectedAccountsStateHolder::class.java.classLoader
                ),
                shouldRefresh = parcel.readInt() != 0,
                isValsaVexEnabled = parcel.readInt() != 0
            )
        }
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ConnectedAccountsOutput.BackClicked>(size)
        1 -> arrayOfNulls<ConnectedAccountsOutput.CloseClicked>(size)
        2 -> arrayOfNulls<ConnectedAccountsOutput.DisconnectEwaAccountsClicked>(size)
        3 -> arrayOfNulls<ConnectedAccountsOutput.DisconnectWalletBankAccountClicked>(size)
        4 -> arrayOfNulls<ConnectedAccountsOutput.DisconnectWalletDebitCardClicked>(size)
        else -> arrayOfNulls<ConnectedAccountsStateHolder>(size)
    }
}

/*
 * Rebuilds a WalletCoordinatorStateHolder from a parcel by reading its fields in exactly the order
 * writeToParcel wrote them, so the two must change together. A field added, removed or moved on
 * one side only shifts every later read. Each boolean comes back true for any nonzero int.
 */
package com.alleria.wallet.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.CardType
import app.wallet4.ReissueReason

class StateHolderCreator : Parcelable.Creator<WalletCoordinatorStateHolder> {

    override fun createFromParcel(parcel: Parcel): WalletCoordinatorStateHolder {
        // Passing the holder's own class loader to every readParcelable lets nested Parcelable
        // classes be resolved through it rather than through a default loader.
        val cl = WalletCoordinatorStateHolder::class.java.classLoader
        // The named arguments follow the write order. For example, a null replacementCardReason
        // was written as 0 and reads back as null, while a set one was written as 1 and then its
        // name. The name is restored by valueOf, which throws if it no longer matches a constant.
        return WalletCoordinatorStateHolder(
            accountState = parcel.readParcelable(cl),
            cardAccount = parcel.readParcelable(cl),
            transferTypes = parcel.readParcelable(cl),
            allowMinorAccounts = parcel.readInt() != 0,
            requireCardOrder = parcel.readInt() != 0,
            doNotRequirePhysicalCardOrder = parcel.readInt() != 0,
            supportEmail = parcel.readString(),
            supportPhone = parcel.readString(),
            hasShownWalletMain = parcel.readInt() != 0,
            orgHasAutoEmail = parcel.readInt() != 0,
            transactionDetailsReorderCardFlowType = parcel.readParcelable(cl),
            replacementCardReason = if (parcel.readInt() == 0) null else ReissueReason.valueOf(parcel.readString()!!),
            tokenIdInYellowPath = parcel.readString(),
            isEwaEnabledForPaycard = parcel.readInt() != 0,
            isEwaEnabledForMinor = parcel.readInt() != 0,
            torteZoReason = if (parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!),
            pendingDeepLinkSubAction = parcel.readParcelable(cl),
            paycardMode = parcel.readParcelable(cl),
            ebtCardAccount = parcel.readParcelable(cl),
            orgName = parcel.readString(),
            showCardReorderDialog = parcel.readInt() != 0,
            pendingRequestId = parcel.readString(),
            showCreditAdvanceEntryPoint = parcel.readInt() != 0,
            isLoading = parcel.readInt() != 0,
            groupedDepositItem = parcel.readParcelable(cl),
        )
    }

    /**
     * Parcelable.Creator requires this method for array creation, and every entry starts out null.
     */
    override fun newArray(size: Int): Array<WalletCoordinatorStateHolder?> {
        return arrayOfNulls(size)
    }
}

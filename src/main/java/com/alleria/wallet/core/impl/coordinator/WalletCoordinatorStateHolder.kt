/*
 * Holds the wallet coordinator's state as an immutable data class in which every field has a
 * default, so an empty holder is all nulls and false. Updates are made through copy, as
 * SupportContactUpdater does. The class implements DialogType and writes itself to a parcel field
 * by field. StateHolderCreator, exposed as CREATOR, reads the fields back in the same order, and
 * both sides must keep that order in step.
 */
package com.alleria.wallet.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import model.parcel.ParcelableModel as PendingDeepLinkModel
import app.dialog.state.DialogType
import app.parcel8.CardType
import app.wallet4.ParcelableModel
import app.wallet4.ReissueReason
import com.alleria.wallet.core.impl.main.NavigateToGroupedDepositTransactions

/**
 * Parcelable state kept by the wallet coordinator.
 */
data class WalletCoordinatorStateHolder(
    val accountState: ParcelableModel? = null,
    val cardAccount: CardAccount? = null,
    val transferTypes: TransferTypes? = null,
    val allowMinorAccounts: Boolean = false,
    val requireCardOrder: Boolean = false,
    val doNotRequirePhysicalCardOrder: Boolean = false,
    val supportEmail: String? = null,
    val supportPhone: String? = null,
    val hasShownWalletMain: Boolean = false,
    val orgHasAutoEmail: Boolean = false,
    val transactionDetailsReorderCardFlowType: TorteZoFlowType.ReorderCard? = null,
    val replacementCardReason: ReissueReason? = null,
    val tokenIdInYellowPath: String? = null,
    val isEwaEnabledForPaycard: Boolean = false,
    val isEwaEnabledForMinor: Boolean = false,
    val torteZoReason: CardType? = null,
    val pendingDeepLinkSubAction: PendingDeepLinkModel? = null,
    val paycardMode: PaycardMode? = null,
    val ebtCardAccount: EbtCardAccount? = null,
    val orgName: String? = null,
    val showCardReorderDialog: Boolean = false,
    val pendingRequestId: String? = null,
    val showCreditAdvanceEntryPoint: Boolean = false,
    val isLoading: Boolean = false,
    val groupedDepositItem: NavigateToGroupedDepositTransactions? = null,
) : DialogType {

    /**
     * Returns 0, which marks that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format, so each line here must match the read at the same
     * position in StateHolderCreator.createFromParcel. Booleans go out as 1 or 0. Nullable strings
     * and Parcelables are written directly because Parcel records null for them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.accountState, flags)
        dest.writeParcelable(this.cardAccount, flags)
        dest.writeParcelable(this.transferTypes, flags)
        dest.writeInt((if (this.allowMinorAccounts) 1 else 0))
        dest.writeInt((if (this.requireCardOrder) 1 else 0))
        dest.writeInt((if (this.doNotRequirePhysicalCardOrder) 1 else 0))
        dest.writeString(this.supportEmail)
        dest.writeString(this.supportPhone)
        dest.writeInt((if (this.hasShownWalletMain) 1 else 0))
        dest.writeInt((if (this.orgHasAutoEmail) 1 else 0))
        dest.writeParcelable(this.transactionDetailsReorderCardFlowType, flags)
        // A nullable enum is written as a presence flag and then its constant name. A null value
        // gives just 0, while a set reason gives 1 followed by its name. The reader restores that
        // name with valueOf, so renaming a constant breaks restoring parcels written with the
        // earlier name.
        if (this.replacementCardReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.replacementCardReason.name)
        }
        dest.writeString(this.tokenIdInYellowPath)
        dest.writeInt((if (this.isEwaEnabledForPaycard) 1 else 0))
        dest.writeInt((if (this.isEwaEnabledForMinor) 1 else 0))
        // This uses the same presence-flag scheme as replacementCardReason, applied to
        // torteZoReason.
        if (this.torteZoReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.torteZoReason.name)
        }
        dest.writeParcelable(this.pendingDeepLinkSubAction, flags)
        dest.writeParcelable(this.paycardMode, flags)
        dest.writeParcelable(this.ebtCardAccount, flags)
        dest.writeString(orgName)
        dest.writeInt(if (showCardReorderDialog) 1 else 0)
        dest.writeString(pendingRequestId)
        dest.writeInt(if (showCreditAdvanceEntryPoint) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
        // This is the last value written. Any field appended to the holder must be written after
        // this line and read after the last read in createFromParcel.
        dest.writeParcelable(groupedDepositItem, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletCoordinatorStateHolder> = StateHolderCreator()
    }
}

/*
 * Holds the same six fields as the confirmation input, but as a DialogType, with hand-written
 * parcel code read back by WithdrawConfirmationStateHolderCreator.
 */
package com.alleria.wallet.withdraw.impl.confirmation

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import app.onboarding.ui.WithdrawConfirmationStateHolderCreator
import app.dialog.state.DialogType

data class WithdrawConfirmationStateHolder(
    val transferFee: Int,
    val transferAmount: Int,
    val selectedPlaidAccount: PlaidAccount?,
    val cardTransferType: TransferType,
    val transferTypes: TransferTypes,
    val cardInfo: TabaPayCardInfo.CardExist?
) : DialogType {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the creator's read order, so adding or reordering a field means
     * changing the creator as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(transferFee)
        dest.writeInt(transferAmount)
        dest.writeParcelable(selectedPlaidAccount, flags)
        dest.writeParcelable(cardTransferType, flags)
        dest.writeParcelable(transferTypes, flags)
        dest.writeParcelable(cardInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawConfirmationStateHolder> = WithdrawConfirmationStateHolderCreator()
    }
}

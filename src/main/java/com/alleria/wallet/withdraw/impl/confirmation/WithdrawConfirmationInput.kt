/*
 * Carries the fee, amount, optional Plaid account, transfer types and optional card info to the
 * confirmation screen, with parcel code written by hand and read back by
 * WithdrawConfirmationInputCreator.
 */
package com.alleria.wallet.withdraw.impl.confirmation

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import app.onboarding.ui.WithdrawConfirmationInputCreator
import app.dialog.state.ParcelableState

data class WithdrawConfirmationInput(
    val transferFee: Int,
    val transferAmount: Int,
    val selectedPlaidAccount: PlaidAccount?,
    val cardTransferType: TransferType,
    val transferTypes: TransferTypes,
    val cardInfo: TabaPayCardInfo.CardExist?
) : ParcelableState {

    override fun describeContents(): Int = 0

    /**
     * The creator must read fields in exactly this order; writeParcelable accepts null, so the
     * nullable account and card info need no extra flag.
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
        /**
         * Android looks up this static CREATOR field by name when rebuilding the input from a
         * parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawConfirmationInput> = WithdrawConfirmationInputCreator()
    }
}

/*
 * Parcelable input for the coordinator: the wallet transaction plus an optional flow type.
 */
package com.alleria.transactiondetails.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Transaction
import app.model.savings.ParcelableCreator
import app.dialog.state.ParcelableState
import app.reissue.WalletParcelable

data class TransactionDetailsCoordinatorInput(
    val transaction: Transaction,
    val flowType: WalletParcelable?
) : ParcelableState {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(transaction, flags)
        // flowType may be null, which writeParcelable accepts; a reader must take the transaction
        // first, then flowType.
        dest.writeParcelable(flowType, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Unparceling is delegated to ParcelableCreator; the cast assumes it builds this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailsCoordinatorInput> = ParcelableCreator(2) as Parcelable.Creator<TransactionDetailsCoordinatorInput>
    }
}

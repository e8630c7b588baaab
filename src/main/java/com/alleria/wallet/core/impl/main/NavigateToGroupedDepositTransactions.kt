/*
 * A UI event carrying a list of transactions and an optional reorder-card flow type. The parcel
 * holds a count, each transaction, then the flow type, and it is restored through a creator built
 * with index 17.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.impl.details.WalletParcelCreator
import com.alleria.wallet.card.api.reissue.TorteZoFlowType.ReorderCard

data class NavigateToGroupedDepositTransactions(
  val transactions: List<Transaction>,
  val reorderCardFlowType: ReorderCard?,
) : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count goes first so the reader knows how many transactions follow. For example, two
    // transactions write 2, then both parcelables, then the flow type, while an empty list writes
    // just 0 before the flow type.
    dest.writeInt(transactions.size)
    transactions.forEach { transaction -> dest.writeParcelable(transaction, flags) }
    // When the flow type is null, Parcel's null marker is written in its place, so the field still
    // occupies the last position.
    dest.writeParcelable(reorderCardFlowType, flags)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToGroupedDepositTransactions> = WalletParcelCreator(17)
  }
}

/*
 * A UI event carrying a transaction and an optional flow type. Both are written as nested
 * parcelables in that order, and the event is restored through a creator built with index 21.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.impl.details.WalletParcelCreator
import app.reissue.WalletParcelable

data class NavigateToTransactionDetails(
  val transaction: Transaction,
  val flowType: WalletParcelable?,
) : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The transaction must be written first, because a Parcel is read back in the same order it
    // was written.
    dest.writeParcelable(transaction, flags)
    // A null flowType is written as Parcel's null marker rather than being skipped, so the parcel
    // layout stays fixed.
    dest.writeParcelable(flowType, flags)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToTransactionDetails> = WalletParcelCreator(21)
  }
}

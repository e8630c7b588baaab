/*
 * A UI event carrying a coordinator input, which is written as one nested parcelable and restored
 * through a creator built with index 14. That index is otherwise unused among these events.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.impl.details.WalletParcelCreator
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput

data class NavigateToTorteZo(
  val input: TorteZoCoordinatorInput,
) : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The input is the whole payload, and the caller's flags are passed through to its
    // writeToParcel.
    dest.writeParcelable(input, flags)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToTorteZo> = WalletParcelCreator(14)
  }
}

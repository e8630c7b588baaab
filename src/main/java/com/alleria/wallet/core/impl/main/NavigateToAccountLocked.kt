/*
 * A UI event carrying a status message, which is written as one nested parcelable and restored
 * through a creator built with index 9.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data class NavigateToAccountLocked(
  val statusMessage: StatusMessage,
) : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The message is the whole payload, and the caller's flags are passed through to its own
    // writeToParcel.
    dest.writeParcelable(statusMessage, flags)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToAccountLocked> = WalletParcelCreator(9)
  }
}

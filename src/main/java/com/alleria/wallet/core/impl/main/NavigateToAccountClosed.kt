/*
 * A UI event carrying a date string, which is parcelled as that single string and restored through
 * a creator built with index 8.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data class NavigateToAccountClosed(
  val dateString: String,
) : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The string is the whole payload, so reading this event back consumes exactly one string.
    dest.writeString(dateString)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToAccountClosed> = WalletParcelCreator(8)
  }
}

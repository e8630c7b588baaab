/*
 * A UI event carrying dialog content for an error, which is written as one nested parcelable and
 * restored through a creator built with index 16.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.impl.details.WalletParcelCreator
import com.alleria.androidextensions.api.util.DialogContent

data class NavigateToGenericError(
  val dialogContent: DialogContent,
) : WalletMainUiEvent {

  /**
   * 0 declares that the parcel holds no file descriptors.
   */
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The dialog content is the whole payload, and the caller's flags are passed through.
    dest.writeParcelable(dialogContent, flags)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToGenericError> = WalletParcelCreator(16)
  }
}

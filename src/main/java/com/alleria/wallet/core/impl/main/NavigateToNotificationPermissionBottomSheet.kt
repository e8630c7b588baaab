/*
 * A stateless singleton event whose parcel holds one constant int, restored through a creator
 * built with index 19.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data object NavigateToNotificationPermissionBottomSheet : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The object holds no state, so every write emits only this same constant.
    dest.writeInt(1)
  }

  // Index of this type in the shared creator.
  @JvmField
  val CREATOR: Parcelable.Creator<NavigateToNotificationPermissionBottomSheet> =
    WalletParcelCreator(19)
}

/*
 * A stateless singleton event whose parcel holds one constant int, restored through a creator
 * built with index 13.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data object NavigateToCardControlsSheet : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The same constant goes out on every write, since there are no fields to write.
    dest.writeInt(1)
  }

  // Index of this type in the shared creator.
  @JvmField
  val CREATOR: Parcelable.Creator<NavigateToCardControlsSheet> = WalletParcelCreator(13)
}

/*
 * A stateless singleton event whose parcel holds one constant int, restored through a creator
 * built with index 15.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data object NavigateToEwaTab : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Every instance writes this same single int, since the object carries no state.
    dest.writeInt(1)
  }

  // Index of this type in the shared creator.
  @JvmField
  val CREATOR: Parcelable.Creator<NavigateToEwaTab> = WalletParcelCreator(15)
}

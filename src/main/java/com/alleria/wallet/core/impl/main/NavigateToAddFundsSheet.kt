/*
 * A stateless singleton event whose parcel holds one constant int, restored through a creator
 * built with index 11.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data object NavigateToAddFundsSheet : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Every write produces the same single int, since the object has no state to record.
    dest.writeInt(1)
  }

  // Index of this type in the shared creator.
  @JvmField
  val CREATOR: Parcelable.Creator<NavigateToAddFundsSheet> = WalletParcelCreator(11)
}

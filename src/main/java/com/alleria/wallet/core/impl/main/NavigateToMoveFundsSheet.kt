/*
 * A stateless singleton event whose parcel holds one constant int, restored through a creator
 * built with index 18.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data object NavigateToMoveFundsSheet : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Every write produces this one identical int, because the object has no fields.
    dest.writeInt(1)
  }

  // Index of this type in the shared creator.
  @JvmField
  val CREATOR: Parcelable.Creator<NavigateToMoveFundsSheet> = WalletParcelCreator(18)
}

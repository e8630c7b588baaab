/*
 * A UI event carrying ACH details and a bank partner. Both are written as nested parcelables in a
 * fixed order and restored through a creator built with index 10.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data class NavigateToAccountNumbers(
  val ach: Ach,
  val bankPartner: BankPartner,
) : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A Parcel is read sequentially, so ach must come back before bankPartner. Swapping these two
    // writes without changing the reading side would hand each value to the wrong field.
    dest.writeParcelable(ach, flags)
    dest.writeParcelable(bankPartner, flags)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToAccountNumbers> = WalletParcelCreator(10)
  }
}

/*
 * A UI event carrying a card activation type, which is written as one nested parcelable and
 * restored through a creator built with index 12.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data class NavigateToCardActivation(
  val activationType: CardActivationType,
) : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The activation type is the whole payload, and the caller's flags are passed through
    // unchanged.
    dest.writeParcelable(activationType, flags)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToCardActivation> = WalletParcelCreator(12)
  }
}

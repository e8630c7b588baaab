/*
 * A UI event carrying a card account and a deep-link flag. The account is written as a nested
 * parcelable followed by the flag as an int, and the event is restored through a creator built
 * with index 20.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data class NavigateToSavings(
  val cardAccount: CardAccount,
  val forAutoContributionDeepLink: Boolean,
) : WalletMainUiEvent {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(cardAccount, flags)
    // The Boolean is encoded as an int, so true writes 1 and false writes 0, and it is read back
    // after the card account.
    dest.writeInt(if (forAutoContributionDeepLink) 1 else 0)
  }

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<NavigateToSavings> = WalletParcelCreator(20)
  }
}

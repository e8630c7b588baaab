/*
 * A wallet main-screen UI event that carries the clicked activity card. It writes the card to a
 * Parcel as one nested parcelable and is restored through a creator built with index 7.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.transactiondetails.impl.details.WalletParcelCreator

data class ActivityCardClicked(
  val activityCard: ActivityCard,
) : WalletMainUiEvent {

  companion object {
    // Index of this type in the shared creator.
    @JvmField
    val CREATOR: Parcelable.Creator<ActivityCardClicked> = WalletParcelCreator(7)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The card is the only value written, and the caller's flags are passed on to the card's own
    // writeToParcel.
    dest.writeParcelable(activityCard, flags)
  }
}

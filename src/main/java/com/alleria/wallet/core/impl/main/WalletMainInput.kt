/*
 * Stores a card account and its activity cards as parcelable state, writing the account, then the
 * card count, then each card in order.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.transactiondetails.impl.details.WalletParcelCreator
import app.dialog.state.ParcelableState

internal data class WalletMainInput(
  val cardAccount: CardAccount,
  val activityCards: List<Parcelable>
) : ParcelableState
{
  // Zero means the contents declare no file descriptors.
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int)
  {
    dest.writeParcelable(cardAccount, flags)
    // Writes the list size first, then each card follows.
    dest.writeInt(activityCards.size)
    val iterator = activityCards.iterator()
    while (iterator.hasNext())
    {
      dest.writeParcelable(iterator.next() as Parcelable, flags)
    }
  }

  companion object
  {
    // Reading must follow the order writeToParcel uses: account, count, then that many cards.
    @JvmField val CREATOR: Parcelable.Creator<WalletMainInput> = WalletParcelCreator(6)
  }
}

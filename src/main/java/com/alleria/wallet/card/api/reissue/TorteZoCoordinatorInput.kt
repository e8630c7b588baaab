/*
 * Carries the starting state of a card reissue coordinator, made of a flow type and a business
 * flag, across Android parcels. writeToParcel flattens these fields in a fixed order, and CREATOR
 * rebuilds them.
 */
package com.alleria.wallet.card.api.reissue

import android.os.Parcel
import android.os.Parcelable
import app.reissue.ReissueParcelCreator
import app.reissue.WalletParcelable
import app.dialog.state.ParcelableState

data class TorteZoCoordinatorInput(
  val flowType: WalletParcelable,
  val isBusiness: Boolean
): ParcelableState {
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Parcel data is consumed sequentially, so the reading side must take the flow type first and
    // the flag second.
    dest.writeParcelable(flowType, flags)
    // The Boolean is stored as an int: 1 for true, 0 for false.
    dest.writeInt(if (isBusiness) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TorteZoCoordinatorInput> =
      ReissueParcelCreator(0)
  }
}

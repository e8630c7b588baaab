/*
 * Result event of the reissue coordinator, reporting whether the address changed and a result
 * code. Both are written to a parcel as two ints in declaration order and restored through
 * CREATOR.
 */
package com.alleria.wallet.card.api.reissue

import android.os.Parcel
import android.os.Parcelable
import app.reissue.ReissueParcelCreator
import app.dialog.state.ParcelableEvent

data class TorteZoCoordinatorOutput(
  val hasUpdatedAddress: Boolean,
  val resultCode: Int
): ParcelableEvent {
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // The flag becomes 1 or 0 and precedes resultCode, so the reader must take the two ints in
    // that order.
    dest.writeInt(if (hasUpdatedAddress) 1 else 0)
    dest.writeInt(resultCode)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TorteZoCoordinatorOutput> =
      ReissueParcelCreator(1)
  }
}

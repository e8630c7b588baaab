/*
 * Rebuilds the single CardMissing object from a parcel.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

class CardMissingCreator: Parcelable.Creator<TabaPayCardInfo.CardMissing> {
  override fun createFromParcel(parcel: Parcel): TabaPayCardInfo.CardMissing {
    // Reads and discards one int so the parcel position moves past it; its value does not affect
    // the result.
    parcel.readInt()
    return TabaPayCardInfo.CardMissing
  }

  override fun newArray(size: Int): Array<TabaPayCardInfo.CardMissing?> = arrayOfNulls(size)
}

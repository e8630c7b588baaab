/*
 * Rebuilds a TabaPayCardInfo.CardExist from a parcel; newArray gives a null-filled array.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

class CardExistCreator: Parcelable.Creator<TabaPayCardInfo.CardExist> {
  /**
   * Reads two strings in order; a null read fails at the !! operator.
   */
  override fun createFromParcel(parcel: Parcel): TabaPayCardInfo.CardExist = TabaPayCardInfo.CardExist(
      parcel.readString()!!,
      parcel.readString()!!)

  override fun newArray(size: Int): Array<TabaPayCardInfo.CardExist?> = arrayOfNulls(size)
}

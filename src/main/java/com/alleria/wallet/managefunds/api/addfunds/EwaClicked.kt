package com.alleria.wallet.managefunds.api.addfunds

import addfunds.AddFundsRowCreator
import addfunds.BlockerPayload
import android.os.Parcel
import android.os.Parcelable

/** Output of the add funds bottom sheet: EWA was clicked. */
object `AddFundsBottomSheetOutput$EwaClicked` : BlockerPayload {
  /**
   * 9 selects this object in the shared AddFundsRowCreator and must stay unique among its types.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<`AddFundsBottomSheetOutput$EwaClicked`> = AddFundsRowCreator(9)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `AddFundsBottomSheetOutput$EwaClicked`) return false
    return true
  }

  override fun hashCode(): Int = 761050989

  override fun toString(): String = "EwaClicked"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The payload is just the marker 1; no fields exist to serialize.
    dest.writeInt(1)
  }
}

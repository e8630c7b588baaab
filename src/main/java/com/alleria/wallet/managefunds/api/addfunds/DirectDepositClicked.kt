package com.alleria.wallet.managefunds.api.addfunds

import addfunds.AddFundsRowCreator
import addfunds.BlockerPayload
import android.os.Parcel
import android.os.Parcelable

/** Output of the add funds bottom sheet: direct deposit was clicked. */
object `AddFundsBottomSheetOutput$DirectDepositClicked` : BlockerPayload {
  /**
   * The shared AddFundsRowCreator tells types apart by this number, so 7 must stay distinct from
   * the other types' numbers.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<`AddFundsBottomSheetOutput$DirectDepositClicked`> = AddFundsRowCreator(7)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `AddFundsBottomSheetOutput$DirectDepositClicked`) return false
    return true
  }

  override fun hashCode(): Int = -1774176793

  override fun toString(): String = "DirectDepositClicked"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only the marker 1 is written; with no fields, every read gives back the same singleton.
    dest.writeInt(1)
  }
}

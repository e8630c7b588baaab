package com.alleria.wallet.managefunds.api.addfunds

import addfunds.AddFundsRowCreator
import addfunds.BlockerPayload
import android.os.Parcel
import android.os.Parcelable

/** Output of the add funds bottom sheet: EBT cash was clicked. */
object `AddFundsBottomSheetOutput$ValsaVexClicked` : BlockerPayload {
  /**
   * The number 8 keys this type in the shared AddFundsRowCreator; changing it would mix it up with
   * another type.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<`AddFundsBottomSheetOutput$ValsaVexClicked`> = AddFundsRowCreator(8)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `AddFundsBottomSheetOutput$ValsaVexClicked`) return false
    return true
  }

  override fun hashCode(): Int = 1425084210

  override fun toString(): String = "ValsaVexClicked"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A single marker int is written, as the singleton has no state to save.
    dest.writeInt(1)
  }
}

package com.alleria.wallet.managefunds.api.addfunds

import addfunds.AddFundsRowCreator
import addfunds.BlockerPayload
import android.os.Parcel
import android.os.Parcelable

/** Output of the add funds bottom sheet: account upgrade was clicked. */
object `AddFundsBottomSheetOutput$AccountUpgradeClicked` : BlockerPayload {
  /**
   * Each object passes its own number to the shared AddFundsRowCreator, so 3 must stay distinct
   * from the numbers used by the other types it builds.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<`AddFundsBottomSheetOutput$AccountUpgradeClicked`> = AddFundsRowCreator(3)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `AddFundsBottomSheetOutput$AccountUpgradeClicked`) return false
    return true
  }

  override fun hashCode(): Int = -64413021

  override fun toString(): String = "AccountUpgradeClicked"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The written 1 is the only payload; the singleton carries no state, so reading back needs no
    // fields.
    dest.writeInt(1)
  }
}

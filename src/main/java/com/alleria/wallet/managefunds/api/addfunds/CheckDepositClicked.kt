package com.alleria.wallet.managefunds.api.addfunds

import addfunds.AddFundsRowCreator
import addfunds.BlockerPayload
import android.os.Parcel
import android.os.Parcelable

/** Output of the add funds bottom sheet: check deposit was clicked. */
object `AddFundsBottomSheetOutput$CheckDepositClicked` : BlockerPayload {
  /**
   * The number 6 selects this type inside the shared AddFundsRowCreator and must not collide with
   * the others.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<`AddFundsBottomSheetOutput$CheckDepositClicked`> = AddFundsRowCreator(6)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `AddFundsBottomSheetOutput$CheckDepositClicked`) return false
    return true
  }

  override fun hashCode(): Int = -1867063748

  override fun toString(): String = "CheckDepositClicked"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // One marker int is the whole payload, since the singleton carries no fields to restore.
    dest.writeInt(1)
  }
}

package com.alleria.wallet.managefunds.api.addfunds

import addfunds.AddFundsRowCreator
import addfunds.BlockerPayload
import android.os.Parcel
import android.os.Parcelable

/** Output of the add funds bottom sheet: cash deposit was clicked. */
object `AddFundsBottomSheetOutput$CashDepositClicked` : BlockerPayload {
  /**
   * AddFundsRowCreator is shared across types and keyed by this number, so 5 must stay unique
   * among them.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<`AddFundsBottomSheetOutput$CashDepositClicked`> = AddFundsRowCreator(5)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `AddFundsBottomSheetOutput$CashDepositClicked`) return false
    return true
  }

  override fun hashCode(): Int = 467567857

  override fun toString(): String = "CashDepositClicked"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only a marker int is written; the singleton has no fields to save, so flags are ignored.
    dest.writeInt(1)
  }
}

package com.alleria.wallet.managefunds.api.addfunds

import addfunds.AddFundsRowCreator
import addfunds.BlockerPayload
import android.os.Parcel
import android.os.Parcelable

/** Output of the add funds bottom sheet: bank or other app was clicked. */
object `AddFundsBottomSheetOutput$BankOrOtherAppClicked` : BlockerPayload {
  /**
   * The shared AddFundsRowCreator picks what to build from this number, so 4 must not be reused by
   * another type.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<`AddFundsBottomSheetOutput$BankOrOtherAppClicked`> = AddFundsRowCreator(4)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `AddFundsBottomSheetOutput$BankOrOtherAppClicked`) return false
    return true
  }

  override fun hashCode(): Int = 1157048162

  override fun toString(): String = "BankOrOtherAppClicked"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A single int is written because the object has no fields; nothing here depends on flags.
    dest.writeInt(1)
  }
}

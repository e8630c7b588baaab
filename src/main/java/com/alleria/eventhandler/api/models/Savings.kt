package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless sub action; as an object it has one instance, so equality only checks the type.
 */
public object `StickyEvent$ChangeTab$SubAction$Savings` : ParcelableModel() {

  @JvmField
  public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$Savings`> = EventParcelCreator(16)

  override fun describeContents(): Int = 0

  /**
   * Any instance of this type is equal, matching the fixed hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$Savings`) return false
    return true
  }

  override fun hashCode(): Int = 1632274925

  override fun toString(): String = "Savings"

  /**
   * Writes a placeholder int because there is no state; the reader has to consume it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}

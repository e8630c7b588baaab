package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless sub action, distinct from Support; as an object, equality is just a type check.
 */
public object `StickyEvent$ChangeTab$SubAction$SupportChat` : ParcelableModel() {

  /**
   * Parcelable lookup reads this static field by name, so it must stay named CREATOR.
   */
  @JvmField
  public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$SupportChat`> = EventParcelCreator(20)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$SupportChat`) return false
    return true
  }

  override fun hashCode(): Int = -15865093

  override fun toString(): String = "SupportChat"

  /**
   * A placeholder int is written for this fieldless object; the reader has to read it back.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}

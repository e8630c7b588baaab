package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Fallback for any link path that matches no known screen; stateless, so equality is a type check.
 */
public object `StickyEvent$ChangeTab$SubAction$Unknown` : ParcelableModel() {

  @JvmField
  public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$Unknown`> = EventParcelCreator(21)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$Unknown`) return false
    return true
  }

  /**
   * Constant hash, in keeping with type-only equality.
   */
  override fun hashCode(): Int = -525514370

  override fun toString(): String = "Unknown"

  /**
   * Writes a placeholder int because the object carries no state.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}

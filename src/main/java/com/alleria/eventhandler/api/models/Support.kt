package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless sub action; one instance exists, so any instance of this type counts as equal.
 */
public object `StickyEvent$ChangeTab$SubAction$Support` : ParcelableModel() {

  @JvmField
  public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$Support`> = EventParcelCreator(19)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$Support`) return false
    return true
  }

  /**
   * Constant hash, consistent with equality that only checks the type.
   */
  override fun hashCode(): Int = -2095440637

  override fun toString(): String = "Support"

  /**
   * Writes a placeholder int since there are no fields; the reader must consume it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless sub action; one instance exists, so equality only checks the type.
 */
public object `StickyEvent$ChangeTab$SubAction$WorkplacesAdd` : ParcelableModel() {

  /**
   * Parcelable lookup finds this static field by name, so the name must stay CREATOR.
   */
  @JvmField
  public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$WorkplacesAdd`> = EventParcelCreator(22)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$WorkplacesAdd`) return false
    return true
  }

  override fun hashCode(): Int = -774191368

  override fun toString(): String = "WorkplacesAdd"

  /**
   * The object has no fields, so a placeholder int is written; the reader must consume it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; only the marker int 1 is written, so readers must consume it.
 */
public object `StickyEvent$ChangeTab$SubAction$DirectDeposit` : ParcelableModel() {

  /**
   * Index 4 in EventParcelCreator selects this type and must stay unique.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$DirectDeposit`> = EventParcelCreator(4)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$DirectDeposit`) return false
    return true
  }

  /**
   * Fixed hash stays consistent with equals for any deserialized copy.
   */
  public override fun hashCode(): Int = -205688663

  public override fun toString(): String = "DirectDeposit"
}

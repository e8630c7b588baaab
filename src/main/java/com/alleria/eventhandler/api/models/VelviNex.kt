package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; the marker int is the only payload and readers must consume it before
 * returning this object.
 */
public object `StickyEvent$ChangeTab$SubAction$VelviNex` : ParcelableModel() {

  /**
   * Index 12 in EventParcelCreator selects this type and must stay unique.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$VelviNex`> =
      EventParcelCreator(12)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$VelviNex`) return false
    return true
  }

  /**
   * Fixed hash keeps equals and hashCode consistent for any copy.
   */
  public override fun hashCode(): Int = 2092994573

  public override fun toString(): String = "VelviNex"
}

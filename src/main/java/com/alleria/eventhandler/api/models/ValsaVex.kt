package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; the parcel holds only the marker int, which readers must consume.
 */
public object `StickyEvent$ChangeTab$SubAction$ValsaVex` : ParcelableModel() {

  /**
   * Index 6 in EventParcelCreator selects this type and must not collide.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$ValsaVex`> = EventParcelCreator(6)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$ValsaVex`) return false
    return true
  }

  /**
   * Fixed hash matches equals, so any copy hashes the same.
   */
  public override fun hashCode(): Int = 2117763198

  public override fun toString(): String = "ValsaVex"
}

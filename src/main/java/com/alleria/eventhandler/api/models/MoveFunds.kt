package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; the marker int is the whole payload and readers must consume it.
 */
public object `StickyEvent$ChangeTab$SubAction$MoveFunds` : ParcelableModel() {

  /**
   * Index 8 in EventParcelCreator selects this type and must stay unique.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$MoveFunds`> = EventParcelCreator(8)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$MoveFunds`) return false
    return true
  }

  /**
   * Fixed hash agrees with equals, which treats every instance of this type as equal.
   */
  public override fun hashCode(): Int = 1686431025

  public override fun toString(): String = "MoveFunds"
}

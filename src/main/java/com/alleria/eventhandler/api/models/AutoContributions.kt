package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton built by EventParcelCreator, whose indexes start at 0 here, separate from
 * ParcelCreator's numbering.
 */
public object `StickyEvent$ChangeTab$SubAction$AutoContributions` : ParcelableModel() {

  /**
   * Index 0 selects this type in EventParcelCreator; reordering the numbering would misroute
   * unparcelled objects.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$AutoContributions`> = EventParcelCreator(0)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$AutoContributions`) return false
    return true
  }

  /**
   * Fixed hash matches equals, which treats every instance of this type as equal.
   */
  public override fun hashCode(): Int = 967430440

  public override fun toString(): String = "AutoContributions"
}

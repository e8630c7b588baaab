package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; only the marker int 1 is written, so readers should return this object.
 */
public object `StickyEvent$ChangeTab$SubAction$MoveFundsBank` : ParcelableModel() {

  /**
   * Index 11 in EventParcelCreator selects this type; changing it would build a different model.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$MoveFundsBank`> = EventParcelCreator(11)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$MoveFundsBank`) return false
    return true
  }

  /**
   * Constant hash agrees with equals, which treats every instance of this type as equal.
   */
  public override fun hashCode(): Int = 542924557

  public override fun toString(): String = "MoveFundsBank"
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; only the marker int 1 is written, so readers should return this object.
 */
public object `StickyEvent$ChangeTab$SubAction$EditProfile` : ParcelableModel() {

  /**
   * Index 7 in EventParcelCreator selects this type; changing it would misroute unparcelling.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$EditProfile`> = EventParcelCreator(7)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$EditProfile`) return false
    return true
  }

  /**
   * Constant hash stays consistent with equals for every instance of this type.
   */
  public override fun hashCode(): Int = -885418125

  public override fun toString(): String = "EditProfile"
}

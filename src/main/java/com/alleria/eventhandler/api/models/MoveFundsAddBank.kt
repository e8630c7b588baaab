package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; parcelling writes only the marker int 1, so readers should return this
 * object.
 */
public object `StickyEvent$ChangeTab$SubAction$MoveFundsAddBank` : ParcelableModel() {

  /**
   * Index 9 in EventParcelCreator selects this type; keep it distinct from its neighbours.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$MoveFundsAddBank`> = EventParcelCreator(9)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$MoveFundsAddBank`) return false
    return true
  }

  /**
   * Constant hash matches equals, so deserialized copies hash alike.
   */
  public override fun hashCode(): Int = -1393335284

  public override fun toString(): String = "MoveFundsAddBank"
}

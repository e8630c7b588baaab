package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; parcelling writes only the marker int 1, which readers must consume.
 */
public object `StickyEvent$ChangeTab$SubAction$CardControls` : ParcelableModel() {

  /**
   * Index 2 in EventParcelCreator selects this type and must not be shared with another model.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$CardControls`> = EventParcelCreator(2)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$CardControls`) return false
    return true
  }

  /**
   * Fixed hash is consistent with equals across every instance of this type.
   */
  public override fun hashCode(): Int = 975739186

  public override fun toString(): String = "CardControls"
}

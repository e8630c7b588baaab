package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; the marker int is the only parcel content and readers should return this
 * object.
 */
public object `StickyEvent$ChangeTab$SubAction$DisputesView` : ParcelableModel() {

  /**
   * Index 5 in EventParcelCreator selects this type; keep it distinct from other models.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$DisputesView`> = EventParcelCreator(5)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$DisputesView`) return false
    return true
  }

  /**
   * Constant hash matches equals across all instances of this type.
   */
  public override fun hashCode(): Int = 327278272

  public override fun toString(): String = "DisputesView"
}

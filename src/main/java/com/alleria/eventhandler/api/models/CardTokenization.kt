package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; the marker int is the whole parcel payload, so the reader should return
 * this object.
 */
public object `StickyEvent$ChangeTab$SubAction$CardTokenization` : ParcelableModel() {

  /**
   * Index 3 in EventParcelCreator selects this type; changing it would unparcel a different model.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$CardTokenization`> = EventParcelCreator(3)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$CardTokenization`) return false
    return true
  }

  /**
   * Constant hash agrees with equals, which treats every instance of this type as equal.
   */
  public override fun hashCode(): Int = -2062269241

  public override fun toString(): String = "CardTokenization"
}

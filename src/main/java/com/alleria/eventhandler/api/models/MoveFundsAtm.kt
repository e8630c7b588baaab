package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; the only written value is the marker int, which readers must consume.
 */
public object `StickyEvent$ChangeTab$SubAction$MoveFundsAtm` : ParcelableModel() {

  /**
   * Index 10 in EventParcelCreator selects this type and must not be reused elsewhere.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$MoveFundsAtm`> = EventParcelCreator(10)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$MoveFundsAtm`) return false
    return true
  }

  /**
   * Fixed hash stays consistent with equals across all instances.
   */
  public override fun hashCode(): Int = -2060696663

  public override fun toString(): String = "MoveFundsAtm"
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.ParcelableModel
import app.onboarding.passcode.ParcelCreator

/**
 * Stateless singleton; the only parcel content is the marker int 1, which must be consumed on
 * read.
 */
public object `StickyEvent$ChangeTab$SubAction$ValnoDex` : ParcelableModel() {

  /**
   * The index selects the type built; it must stay distinct from other models sharing this
   * creator.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$ValnoDex`> = ParcelCreator(29)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$ValnoDex`) return false
    return true
  }

  /**
   * Constant hash keeps equals and hashCode consistent for any deserialized copy.
   */
  public override fun hashCode(): Int = 1943918470

  public override fun toString(): String = "ValnoDex"
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.ParcelableModel
import app.onboarding.passcode.ParcelCreator

/**
 * Stateless singleton; the written marker carries no data, so readers should return this object.
 */
public object `StickyEvent$ChangeTab$SubAction$AddFunds` : ParcelableModel() {

  /**
   * The index selects the type the shared creator builds; changing it would rebuild a different
   * model.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$AddFunds`> = ParcelCreator(28)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$AddFunds`) return false
    return true
  }

  /**
   * Constant hash agrees with equals, which treats every instance of this type as equal.
   */
  public override fun hashCode(): Int = -129821831

  public override fun toString(): String = "AddFunds"
}

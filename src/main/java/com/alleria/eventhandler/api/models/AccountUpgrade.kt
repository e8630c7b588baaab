package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.ParcelableModel
import app.onboarding.passcode.ParcelCreator

/**
 * Stateless singleton; any instance read back should be this same object for identity checks to
 * hold.
 */
public object `StickyEvent$ChangeTab$SubAction$AccountUpgrade` : ParcelableModel() {

  /**
   * The index passed here selects the type built; reusing another model's index would produce the
   * wrong object.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$AccountUpgrade`> = ParcelCreator(26)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$AccountUpgrade`) return false
    return true
  }

  /**
   * A fixed constant keeps the hash stable across processes, matching equals, which accepts any
   * instance.
   */
  public override fun hashCode(): Int = -2084689029

  public override fun toString(): String = "AccountUpgrade"
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventPayload
import app.onboarding.passcode.ParcelCreator

/**
 * Carries a single location id across a Parcel; writeToParcel writes only locId, so the reading
 * side must read exactly one string.
 */
public data class `StickyEvent$ChangeLocation`(
  val locId: String
) : EventPayload, Parcelable {

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(locId)
  }

  public override fun toString(): String = "ChangeLocation(locId=$locId)"

  public companion object {
    /**
     * The integer selects which type this shared creator builds; it must not collide with other
     * users.
     */
    @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeLocation`> = ParcelCreator(24)
  }
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless sub action; being an object, equality reduces to a type check.
 */
public object `StickyEvent$ChangeTab$SubAction$StatementsCreate` : ParcelableModel() {

  /**
   * Parcelable lookup finds this static field by name, so it must remain CREATOR.
   */
  @JvmField
  public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$StatementsCreate`> = EventParcelCreator(18)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$StatementsCreate`) return false
    return true
  }

  override fun hashCode(): Int = 720786508

  override fun toString(): String = "StatementsCreate"

  /**
   * A placeholder int stands in for absent state; the matching reader must read it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}

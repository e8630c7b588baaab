package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Statements sub action, reached from both the wallet and account statement paths; date is the
 * link's "date" query parameter or null.
 */
public data class `StickyEvent$ChangeTab$SubAction$Statements`(public val date: String?) : ParcelableModel() {

  override fun describeContents(): Int = 0

  override fun toString(): String = "Statements(date=$date)"

  /**
   * Only date is written, so the parcel holds exactly one nullable string.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(date)
  }

  public companion object {

    @JvmField
    public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$Statements`> = EventParcelCreator(17)
  }
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Sub action for replacing a card; reason comes from the link's "reason" query parameter and is
 * null when absent.
 */
public data class `StickyEvent$ChangeTab$SubAction$ReplaceCard`(public val reason: String?) : ParcelableModel() {

  override fun describeContents(): Int = 0

  override fun toString(): String = "ReplaceCard(reason=$reason)"

  /**
   * Only reason is written, so the reader expects exactly one nullable string.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(reason)
  }

  public companion object {

    @JvmField
    public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$ReplaceCard`> = EventParcelCreator(14)
  }
}

package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless sub action; being an object there is one instance, so equality only checks the type.
 */
public object `StickyEvent$ChangeTab$SubAction$OtcWithdrawal` : ParcelableModel() {

  /**
   * Parcelable lookup reads this static field by name, so the name must stay CREATOR.
   */
  @JvmField
  public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$OtcWithdrawal`> = EventParcelCreator(13)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$OtcWithdrawal`) return false
    return true
  }

  /**
   * Fixed hash for the single instance, consistent with type-only equality.
   */
  override fun hashCode(): Int = 1525817511

  override fun toString(): String = "OtcWithdrawal"

  /**
   * Writes a placeholder int since the object has no state; the reader must consume it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}

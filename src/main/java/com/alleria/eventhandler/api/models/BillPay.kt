package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Stateless singleton; the parcel holds only the marker int, so readers should consume it and
 * return this object.
 */
public object `StickyEvent$ChangeTab$SubAction$BillPay` : ParcelableModel() {

  /**
   * Index 1 in EventParcelCreator selects this type; keep it unique.
   */
  @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$BillPay`> = EventParcelCreator(1)

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The singleton has no state; only a marker is written.
    dest.writeInt(1)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `StickyEvent$ChangeTab$SubAction$BillPay`) return false
    return true
  }

  /**
   * Constant hash matches equals, so a copied instance still hashes alike.
   */
  public override fun hashCode(): Int = -350527403

  public override fun toString(): String = "BillPay"
}

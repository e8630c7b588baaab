package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.ParcelableModel
import app.onboarding.passcode.ParcelCreator

/**
 * The barcode may be null; writeString stores a null, so readers must accept null back.
 */
public data class `StickyEvent$ChangeTab$SubAction$ActivateCard`(
  val barcode: String?
) : ParcelableModel() {

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(barcode)
  }

  public override fun toString(): String = "ActivateCard(barcode=$barcode)"

  public companion object {
    /**
     * The index selects which model this shared creator builds and must stay unique among its
     * users.
     */
    @JvmField public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$ActivateCard`> = ParcelCreator(27)
  }
}

package com.alleria.wallet.managefunds.api.billpayguide

import app.dialog.state.ParcelableEvent
import android.os.Parcel
import android.os.Parcelable
import parcels.KindParcelCreator

sealed interface BillPayGuideOutput : ParcelableEvent {
  /** Output of the bill pay guide: close was clicked. */
  object CloseClicked : BillPayGuideOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<CloseClicked> = KindParcelCreator(19)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CloseClicked) return false
      return true
    }

    override fun hashCode(): Int = -1620961664

    override fun toString(): String = "CloseClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Only a marker int is written, since the singleton has no fields to save.
      dest.writeInt(1)
    }
  }
}

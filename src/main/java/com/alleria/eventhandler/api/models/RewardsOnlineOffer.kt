package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventParcelCreator
import model.parcel.ParcelableModel

/**
 * Sub action for online reward offers; merchantId is the link's "merchant_id" query parameter,
 * null when missing.
 */
public data class `StickyEvent$ChangeTab$SubAction$RewardsOnlineOffer`(public val merchantId: String?) : ParcelableModel() {

  /**
   * No-argument form yields an offer with no merchant.
   */
  public constructor() : this(null)

  override fun describeContents(): Int = 0

  override fun toString(): String = "RewardsOnlineOffer(merchantId=$merchantId)"

  /**
   * Writes one nullable string; the reader must read exactly that back.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(merchantId)
  }

  public companion object {

    @JvmField
    public val CREATOR: Parcelable.Creator<`StickyEvent$ChangeTab$SubAction$RewardsOnlineOffer`> = EventParcelCreator(15)
  }
}

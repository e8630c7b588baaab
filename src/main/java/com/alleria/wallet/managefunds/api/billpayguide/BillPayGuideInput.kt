/*
 * Carries the card account into the bill pay guide as parcelable dialog state, writing only that
 * account to the parcel.
 */
package com.alleria.wallet.managefunds.api.billpayguide

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import app.dialog.state.ParcelableState
import parcels.KindParcelCreator

/** Input to the bill pay guide, holding the card account. */
data class BillPayGuideInput(val cardAccount: CardAccount) : ParcelableState {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(cardAccount, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BillPayGuideInput> = KindParcelCreator(18)
  }
}

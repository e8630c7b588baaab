/*
 * Models the two actions emitted by the upgrade card landing screen, a close click and a button
 * click, as parcelable singleton effects. Each object has its own CREATOR and writes a single int
 * when flattened.
 */
package com.alleria.wallet.card.api.reissue

import android.os.Parcel
import android.os.Parcelable
import app.reissue.ReissueParcelCreator
import app.reissue.WalletEffect

sealed interface UpgradeCardLandingOutput : WalletEffect {
  data object CloseClicked : UpgradeCardLandingOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<CloseClicked> =
      ReissueParcelCreator(6)

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The object has no fields, so this single int is its whole parcel content.
      dest.writeInt(1)
    }
  }

  data object ButtonClicked : UpgradeCardLandingOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<ButtonClicked> =
      ReissueParcelCreator(5)

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // This writes the same int as CloseClicked, so the written parcel content alone does not
      // tell the two objects apart.
      dest.writeInt(1)
    }
  }
}

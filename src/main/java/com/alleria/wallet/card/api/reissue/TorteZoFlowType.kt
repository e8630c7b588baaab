/*
 * Defines three reissue flow variants, each a parcelable data class that holds a billing address
 * plus fields specific to that flow. A caller picks a variant and passes it as the flow type of
 * the coordinator input. Each variant writes its fields to a parcel in declaration order, and its
 * CREATOR, built with its own ReissueParcelCreator argument, restores them.
 */
package com.alleria.wallet.card.api.reissue

import android.os.Parcel
import android.os.Parcelable
import app.reissue.ReissueParcelCreator
import app.reissue.WalletParcelable
import app.wallet4.ReissueReason
import com.alleria.models.api.profile.Address

/**
 * Groups the card reissue flow types.
 */
class TorteZoFlowType {
  data class UpgradeToPersonalizedCardFromDigitalCard(
    val billingAddress: Address,
    val forSignUp: Boolean
  ): WalletParcelable {
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeParcelable(billingAddress, flags)
      // forSignUp is written after the address as 1 or 0.
      dest.writeInt(if (forSignUp) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<UpgradeToPersonalizedCardFromDigitalCard> =
        ReissueParcelCreator(3)
    }
  }

  data class UpgradeToPersonalizedCardFromInstantCard(
    val billingAddress: Address,
    val activeCardId: String
  ): WalletParcelable {
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeParcelable(billingAddress, flags)
      // activeCardId follows the address as a string, so any reader must take them in this order.
      dest.writeString(activeCardId)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<UpgradeToPersonalizedCardFromInstantCard> =
        ReissueParcelCreator(4)
    }
  }

  data class ReorderCard(
    val billingAddress: Address,
    val activeCardId: String,
    val lastFour: String,
    val reorderReason: ReissueReason? = null,
    val fromDeepLink: Boolean = false
  ): WalletParcelable {
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeParcelable(billingAddress, flags)
      dest.writeString(activeCardId)
      dest.writeString(lastFour)
      // The nullable reason is preceded by a presence marker: 1 followed by the enum constant's
      // name, or a lone 0. For example, a null reason writes only 0 and no string, so the reader
      // checks the marker before reading a name.
      reorderReason?.let {
        dest.writeInt(1)
        dest.writeString(it.name)
      } ?: dest.writeInt(0)
      // fromDeepLink comes last as 1 or 0, after the optional reason block.
      dest.writeInt(if (fromDeepLink) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Builds a reorder with a null reason and fromDeepLink false, the same values the defaults
     * supply.
     */
    constructor(
      billingAddress: Address,
      activeCardId: String,
      lastFour: String
    ) : this(billingAddress, activeCardId, lastFour, null, false)

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ReorderCard> =
        ReissueParcelCreator(2)
    }
  }
}

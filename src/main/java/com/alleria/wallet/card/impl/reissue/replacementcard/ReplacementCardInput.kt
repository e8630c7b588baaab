/*
 * Parcelable input holding only the business-day shipping range that the replacement-card screen
 * displays.
 */
package com.alleria.wallet.card.impl.reissue.replacementcard

import com.alleria.models.api.wallet.ShippingInfo
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class ReplacementCardInput(
  val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange
) : ParcelableState

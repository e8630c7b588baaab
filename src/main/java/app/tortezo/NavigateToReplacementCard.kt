/*
 * Coordinator action carrying only the shipping business-day range for a replacement card.
 */
package app.tortezo

import com.alleria.models.api.wallet.ShippingInfo

internal data class NavigateToReplacementCard(
  val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange
) : CoordinatorAction

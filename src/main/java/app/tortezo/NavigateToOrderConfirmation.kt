/*
 * Coordinator action that holds the name, shipping range, address, optional disclaimer label and
 * close flag for order confirmation.
 */
package app.tortezo

import app.parcel2.LabelProvider
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo

internal data class NavigateToOrderConfirmation(
  val name: String,
  val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
  val address: Address,
  val disclaimerText: LabelProvider?,
  val showClose: Boolean
) : CoordinatorAction

/*
 * Coordinator action that carries a new address together with the name, shipping range, optional
 * disclaimer and close flag for order confirmation.
 */
package app.tortezo

import app.parcel2.LabelProvider
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo

internal data class UpdateAddressAndNavigateToOrderConfirmation(
  val name: String,
  val address: Address,
  val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
  val disclaimerText: LabelProvider?,
  val showClose: Boolean
) : CoordinatorAction

/*
 * State reducer that returns a copy of the coordinator state holder with only the shipping
 * estimate replaced; every other field is carried over unchanged.
 */
package app.tortezo

import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder

internal class ShippingEstimateUpdater(
  val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange
) : Function1<TorteZoCoordinatorStateHolder, TorteZoCoordinatorStateHolder> {
  override fun invoke(holder: TorteZoCoordinatorStateHolder): TorteZoCoordinatorStateHolder =
      holder.copy(shippingEstimate = shippingEstimate)
}

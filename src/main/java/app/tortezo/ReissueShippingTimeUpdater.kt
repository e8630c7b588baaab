/*
 * Works as a state-transform function: given a coordinator state holder, it returns a copy whose
 * shipping estimate is the business-day range fixed at construction.
 */
package app.tortezo

import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder

internal class ReissueShippingTimeUpdater(
  private val shippingTimeRange: ShippingInfo.ShippingTimeBusinessDayRange,
) : (TorteZoCoordinatorStateHolder) -> TorteZoCoordinatorStateHolder {
  override fun invoke(stateHolder: TorteZoCoordinatorStateHolder): TorteZoCoordinatorStateHolder {
    // The data-class copy keeps every other field and leaves the given holder unchanged.
    return stateHolder.copy(shippingEstimate = shippingTimeRange)
  }
}

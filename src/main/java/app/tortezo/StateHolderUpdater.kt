package app.tortezo

import com.alleria.models.api.profile.Address
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

/**
 * kind 0 updates a card reissue holder; any other kind updates a wallet onboarding holder.
 */
internal class StateHolderUpdater(
  val kind: Int,
  val address: Address
) : Function1<Any?, Any?> {
  override fun invoke(holder: Any?): Any? {
    return when (this.kind) {
      // Setting a new address here keeps isPhysicalCard; the input is cast, so a holder of
      // the wrong type throws.
      0 -> (holder as TorteZoCoordinatorStateHolder).copy(address = this.address)
      else -> (holder as WalletOnboardingCoordinatorStateHolder).copy(address = this.address)
    }
  }
}

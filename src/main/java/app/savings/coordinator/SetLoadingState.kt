/*
 * Stateless reducer returning a copy of the state with isOnboarding set to true; all other fields
 * stay unchanged.
 */
package app.savings.coordinator

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder

internal object SetLoadingState : (SavingsCoordinatorStateHolder) -> SavingsCoordinatorStateHolder {
  override fun invoke(input: SavingsCoordinatorStateHolder) = input.copy(
    isOnboarding = true
  )
}

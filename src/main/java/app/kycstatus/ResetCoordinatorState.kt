/*
 * Returns a copy of the coordinator state with isLoading cleared and every other field left as it
 * was.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

internal object ResetCoordinatorState : (WalletOnboardingCoordinatorStateHolder) -> WalletOnboardingCoordinatorStateHolder {
    override fun invoke(oldState: WalletOnboardingCoordinatorStateHolder): WalletOnboardingCoordinatorStateHolder =
        oldState.copy(isLoading = false)
}

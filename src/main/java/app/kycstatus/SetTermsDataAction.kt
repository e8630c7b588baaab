/*
 * Builds a state transform that holds one TermsData and, when applied, returns a copy of the
 * coordinator state with termsData replaced by it.
 */
package app.kycstatus

import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

internal class SetTermsDataAction(
    private val termsData: TermsData,
) : (WalletOnboardingCoordinatorStateHolder) -> WalletOnboardingCoordinatorStateHolder {
    override fun invoke(oldState: WalletOnboardingCoordinatorStateHolder): WalletOnboardingCoordinatorStateHolder =
        oldState.copy(termsData = termsData)
}

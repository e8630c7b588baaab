/*
 * Puts a TermsData into one of five coordinator states picked by kind, and each pair of kinds
 * shares a state type. Kinds 0 and 1 use sign-up, 2 and 3 the upgrade coordinator, 4 and 5
 * unaccepted terms, and 6 and 7 claim-account. Any other value uses wallet onboarding. A
 * mismatched state type throws ClassCastException.
 */
package onboarding.signup

import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorStateHolder
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

internal class UpdateSignUpWithTerms(val termsData: TermsData, val kind: Int) : (
    Any,
) -> Any {

    override fun invoke(
        existingState: Any,
    ): Any {

        return when (kind) {
            0, 1 -> (existingState as SignUpCoordinatorStateHolder).copy(termsData = termsData)
            2, 3 -> (existingState as ValteTecCoordinatorStateHolder).copy(termsData = termsData)
            4, 5 -> {
                existingState as UnacceptedTermsCoordinatorStateHolder
                // This pair builds a new holder from termsData instead of copying existingState,
                // and the cast above only checks its type.
                UnacceptedTermsCoordinatorStateHolder(termsData)
            }
            6, 7 -> (existingState as ClaimAccountCoordinatorStateHolder).copy(termsData = termsData)
            else -> (existingState as WalletOnboardingCoordinatorStateHolder).copy(termsData = termsData)
        }
    }
}

/*
 * Stores the address from an EmailEntryOutput into a coordinator state chosen by kind: 0 for
 * sign-up, 1 for claim-account, and any other value for update-address. Every branch casts the
 * output to ContinueClicked, so any other output variant throws ClassCastException.
 */
package onboarding.signup

import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

internal class UpdateSignUpWithEmail(val emailInputOutput: EmailEntryOutput, val kind: Int) : (
    Any,
) -> Any {

    override fun invoke(
        existingState: Any,
    ): Any {
        return when (kind) {
            0 -> (existingState as SignUpCoordinatorStateHolder)
                .copy(email = (emailInputOutput as EmailEntryOutput.ContinueClicked).emailAddress)
            1 -> (existingState as ClaimAccountCoordinatorStateHolder)
                .copy(email = (emailInputOutput as EmailEntryOutput.ContinueClicked).emailAddress)
            else -> {
                existingState as UpdateAddressCoordinatorStateHolder
                // This branch builds a new holder from the address instead of copying
                // existingState, and the cast above only checks its type.
                UpdateAddressCoordinatorStateHolder((emailInputOutput as EmailEntryOutput.ContinueClicked).emailAddress)
            }
        }
    }
}

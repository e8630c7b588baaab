/*
 * Writes the formatted and stripped phone numbers from a PhoneNumberEntryOutput into one of four
 * coordinator states, chosen by kind: 0 sign-up, 1 claim-account, 2 login, and any other value
 * update-phone. Each branch performs the same two-field copy on a different state type. The state
 * must therefore match the kind, and the output must be ContinueClicked. Otherwise the cast throws
 * ClassCastException before anything is copied, so adding a kind means adding a branch above the
 * else.
 */
package onboarding.signup

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorStateHolder
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

internal class UpdateSignUpWithPhoneNumber(
    val phoneNumberOutput: PhoneNumberEntryOutput,
    val kind: Int,
) : (
    Any,
) -> Any {

    override fun invoke(
        existingState: Any,
    ): Any {
        return when (kind) {
            0 -> {
                existingState as SignUpCoordinatorStateHolder
                // After these casts Kotlin smart-casts both values, so copy and the property reads
                // below need no further casts.
                phoneNumberOutput as PhoneNumberEntryOutput.ContinueClicked
                existingState.copy(
                    formattedPhoneNumber = phoneNumberOutput.formattedPhoneNumber,
                    strippedPhoneNumber = phoneNumberOutput.strippedPhoneNumber,
                )
            }
            1 -> {
                existingState as ClaimAccountCoordinatorStateHolder
                phoneNumberOutput as PhoneNumberEntryOutput.ContinueClicked
                existingState.copy(
                    formattedPhoneNumber = phoneNumberOutput.formattedPhoneNumber,
                    strippedPhoneNumber = phoneNumberOutput.strippedPhoneNumber,
                )
            }
            2 -> {
                existingState as LoginCoordinatorStateHolder
                phoneNumberOutput as PhoneNumberEntryOutput.ContinueClicked
                existingState.copy(
                    strippedPhoneNumber = phoneNumberOutput.strippedPhoneNumber,
                    formattedPhoneNumber = phoneNumberOutput.formattedPhoneNumber,
                )
            }
            else -> {
                // Negative kinds and every value above 2 land here, so they too must pass an
                // update-phone state.
                existingState as UpdatePhoneCoordinatorStateHolder
                phoneNumberOutput as PhoneNumberEntryOutput.ContinueClicked
                existingState.copy(
                    formattedPhoneNumber = phoneNumberOutput.formattedPhoneNumber,
                    strippedPhoneNumber = phoneNumberOutput.strippedPhoneNumber,
                )
            }
        }
    }
}

/*
 * Returns a copy of a SignUpCoordinatorStateHolder with only orgId replaced by value.
 */
package onboarding.signup

import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

internal class UpdateSignUpId(val value: Long) : (
    SignUpCoordinatorStateHolder,
) -> SignUpCoordinatorStateHolder {

    override fun invoke(
        existingState: SignUpCoordinatorStateHolder,
    ): SignUpCoordinatorStateHolder {
        return existingState.copy(orgId = value)
    }
}

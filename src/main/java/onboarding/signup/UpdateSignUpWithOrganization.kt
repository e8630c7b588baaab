/*
 * Copies organization details into a SignUpCoordinatorStateHolder, and kind decides how much is
 * copied. Kind 0 sets orgId and the auto-join flag. Kind 1 sets only orgId. Any other kind leaves
 * orgId alone and records an org-search deep-link navigation reason, the auto-join flag, the
 * redirect deep link and the organization name.
 */
package onboarding.signup

import com.alleria.models.api.organizations.Organization
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

internal class UpdateSignUpWithOrganization(val organization: Organization, val kind: Int) : (
    SignUpCoordinatorStateHolder,
) -> SignUpCoordinatorStateHolder {

    override fun invoke(
        existingState: SignUpCoordinatorStateHolder,
    ): SignUpCoordinatorStateHolder {
        return when (kind) {
            // A non-numeric organization id gives a null orgId.
            0 -> existingState.copy(
                orgId = organization.id.toLongOrNull(),
                isAutoJoinDefaultLocation = organization.autoJoinDefaultLocation,
            )
            // Kind 1 keeps isAutoJoinDefaultLocation from existingState. For example, id "42"
            // gives orgId 42 here.
            1 -> existingState.copy(
                orgId = organization.id.toLongOrNull(),
            )
            else -> existingState.copy(
                appIntroductionNavigationReason = AppIntroductionNavigationReason.OrgSearchDeepLink(
                    organization,
                ),
                isAutoJoinDefaultLocation = organization.autoJoinDefaultLocation,
                redirectUrl = organization.onboardingRedirectDeeplink,
                selectedOrgName = organization.name,
            )
        }
    }
}

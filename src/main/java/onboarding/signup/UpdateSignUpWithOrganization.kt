package onboarding.signup

import com.alleria.models.api.organizations.Organization
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

/**
 * Reducer over sign-up state; kind picks which fields the organization fills in.
 */
internal class UpdateSignUpWithOrganization(val organization: Organization, val kind: Int) : (
    SignUpCoordinatorStateHolder,
) -> SignUpCoordinatorStateHolder {

    override fun invoke(
        existingState: SignUpCoordinatorStateHolder,
    ): SignUpCoordinatorStateHolder {
        return when (kind) {
            // Setting orgId clears orgCode so only one way of identifying the organization is
            // kept.
            0 -> existingState.copy(
                orgId = Xn.u_2.s(organization.id),
                orgCode = null,
                isAutoJoinDefaultLocation = organization.autoJoinDefaultLocation,
            )
            1 -> existingState.copy(
                orgId = Xn.u_2.s(organization.id),
                orgCode = null,
            )
            else -> existingState.copy(
                appIntroductionNavigationReason = AppIntroductionNavigationReason.OrgSearchDeepLink(
                    organization,
                ),
                isAutoJoinDefaultLocation = organization.autoJoinDefaultLocation,
                redirectUrl = organization.onboardingRedirectDeeplink,
                selectedOrganizationName = organization.name,
            )
        }
    }
}

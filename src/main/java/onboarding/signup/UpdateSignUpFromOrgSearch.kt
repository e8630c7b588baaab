/*
 * Function object that copies a coordinator state, adding the URL and organization name from an
 * organization-search output. kind picks the state type. Kind 0 expects a
 * SignUpCoordinatorStateHolder and sets redirectUrl. Any other kind expects an
 * AddWorkplaceCoordinatorStateHolder and sets redirectDeeplink. Both branches require the
 * ContinueFromOrganizationSearchToOnboardingRedirect output.
 */
package onboarding.signup

import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorStateHolder
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

internal class UpdateSignUpFromOrgSearch(
    val organizationSearchOutput: OrganizationSearchOutput,
    val kind: Int,
) : (Any) -> Any {

    override fun invoke(
        existingState: Any,
    ): Any {
        return when (kind) {
            0 -> {
                // If the kind does not match the state's real type, this cast throws
                // ClassCastException before anything is copied.
                existingState as SignUpCoordinatorStateHolder
                organizationSearchOutput as OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect
                existingState.copy(
                    redirectUrl = organizationSearchOutput.url,
                    selectedOrgName = organizationSearchOutput.organization.name,
                )
            }
            else -> {
                existingState as AddWorkplaceCoordinatorStateHolder
                organizationSearchOutput as OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect
                existingState.copy(
                    redirectDeeplink = organizationSearchOutput.url,
                    selectedOrgName = organizationSearchOutput.organization.name,
                )
            }
        }
    }
}

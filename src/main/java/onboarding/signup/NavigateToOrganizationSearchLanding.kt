/*
 * Navigation action to the organization search landing for a given Organization.
 */
package onboarding.signup

import com.alleria.models.api.organizations.Organization

data class NavigateToOrganizationSearchLanding(val organization: Organization) : NavigationAction

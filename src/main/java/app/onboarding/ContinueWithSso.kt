/*
 * Search action pairing an organization with the url its SSO continuation goes to.
 */
package app.onboarding

import com.alleria.models.api.organizations.Organization

data class ContinueWithSso(val url: String, val organization: Organization) :
    OrganizationSearchAction

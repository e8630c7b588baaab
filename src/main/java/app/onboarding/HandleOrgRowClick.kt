/*
 * Search action holding the organization whose row was clicked in the list.
 */
package app.onboarding

import com.alleria.models.api.organizations.Organization

data class HandleOrgRowClick(val org: Organization) :
    OrganizationSearchAction

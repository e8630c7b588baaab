/*
 * Search action carrying a new search query string for the organization search.
 */
package app.onboarding

data class HandleSearchValueChange(val query: String) :
    OrganizationSearchAction

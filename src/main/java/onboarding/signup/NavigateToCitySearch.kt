/*
 * Navigation action to city search with an optional org id and an org name.
 */
package onboarding.signup

data class NavigateToCitySearch(val orgId: Long?, val orgName: String) : NavigationAction

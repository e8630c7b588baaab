/*
 * Navigation action to location select with an optional org id, search text and an untyped
 * locations list.
 */
package onboarding.signup

data class NavigateToSignUpLocationSelect(val orgId: Long?, val searchString: String, val locations: List<*>) : NavigationAction

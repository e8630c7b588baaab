/*
 * Navigation action carrying a redirect URL and organization name, both nullable.
 */
package onboarding.signup

internal data class LaunchRedirectUrl(
  val url: String?,
  val orgName: String?,
) : NavigationAction

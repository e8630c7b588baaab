/*
 * Sign-up event with an optional SSO URL and an org name that defaults to empty.
 */
package onboarding.signup

data class ContinueWithDeepLinkOrSsoFlow(val ssoUrl: String? = null, val orgName: String = "") : SignUpEvent

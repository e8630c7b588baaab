/*
 * Module-internal navigation action that opens the SSO web view with its input.
 */
package onboarding.signup

import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput

internal data class NavigateToSsoWebView(val input: SsoWebViewInput) : NavigationAction

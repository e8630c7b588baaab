/*
 * An SSO deep-link action that carries the sign-up coordinator input.
 */
package app.onboarding.sso

import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput

data class NavigateToSignUp(val input: SignUpCoordinatorInput) : SsoDeepLinkAction

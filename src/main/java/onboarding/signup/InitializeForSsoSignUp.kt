/*
 * Action carrying one SsoValidation value into the sign-up flow.
 */
package onboarding.signup

import com.alleria.models.api.sso.SsoValidation

internal data class InitializeForSsoSignUp(val ssoValidation: SsoValidation) : Action

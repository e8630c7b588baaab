/*
 * Navigation action to the terms primer with a GenericSimpleInput.
 */
package onboarding.signup

import com.alleria.generic.api.GenericSimpleInput

data class NavigateToTermsPrimer(val input: GenericSimpleInput) : NavigationAction

/*
 * Navigation action to the welcome screen, carrying its WelcomeInput.
 */
package onboarding.signup

import com.alleria.onboarding.base.api.welcome.WelcomeInput

data class NavigateToWelcome(val input: WelcomeInput) : NavigationAction

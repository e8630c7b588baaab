/*
 * Navigation event carrying the input for the welcome screen.
 */
package app.onboarding.state

import com.alleria.onboarding.base.api.welcome.WelcomeInput

internal data class NavigateToWelcome(
    val input: WelcomeInput,
) : NavigationEvent

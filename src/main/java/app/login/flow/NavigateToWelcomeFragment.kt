/*
 * Navigation event to the welcome screen. RetryAction builds this input through the view model.
 */
package app.login.flow

import com.alleria.onboarding.base.api.welcome.WelcomeInput

data class NavigateToWelcomeFragment(
    val input: WelcomeInput,
) : NavigationEvent

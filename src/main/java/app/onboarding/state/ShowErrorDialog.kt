/*
 * Navigation event that shows an error dialog. By default it does not navigate to welcome and
 * carries no welcome input.
 */
package app.onboarding.state

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.onboarding.base.api.welcome.WelcomeInput

data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val navigateToWelcome: Boolean = false,
    val input: WelcomeInput? = null,
) : NavigationEvent

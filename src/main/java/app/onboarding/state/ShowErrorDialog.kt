package app.onboarding.state

import app.parcel2.AccountOption
import com.alleria.onboarding.base.api.welcome.WelcomeInput

/**
 * When navigateToWelcome is true, input supplies the welcome screen data; both default to off and
 * null.
 */
data class ShowErrorDialog(
    val dialogContent: AccountOption,
    val navigateToWelcome: Boolean = false,
    val input: WelcomeInput? = null,
) : NavigationEvent

package coordination

import coordinator.NavigationCommand

/** Load the landing again. */
data object RetryLoad : NavigationCommand

/** Close the white-label onboarding. */
data object FinishScreen : NavigationCommand

/** Open the log-in flow. */
data object NavigateToLogin : NavigationCommand

/** Open the brand link held in the string resource [linkRes]; nothing happens when it is null. */
data class OpenLink(val linkRes: Int?) : NavigationCommand

/** Open the brand website. */
data object OpenUrl : NavigationCommand

package app.login.flow

/** Goes back one screen of the log-in flow. */
data object BackNavigation : NavigationEvent

/** Ends the log-in flow. */
data object CloseScreen : NavigationEvent

/** The log-in is done: opens the home screen. */
data object HomeNavigation : NavigationEvent

/** The user has no account: the flow hands over to the sign-up. */
data object SignUpNavigation : NavigationEvent

/** The user has no workplace yet: the flow opens the workplace selection. */
data object LocationSelectionRequested : NavigationEvent

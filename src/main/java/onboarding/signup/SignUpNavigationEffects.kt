package onboarding.signup

/** Goes back one screen of the sign-up flow. */
data object BackNavigation : NavigationAction

/** Ends the sign-up flow. */
data object CloseFlow : NavigationAction

/** Returns from the phone code screen to the phone number entry on the back stack. */
data object ChangePhoneNumberNavigation : NavigationAction

/** Shows the prompt asking whether the user already holds an instant card. */
data object NavigateToSignUpInstantCardPrompt : NavigationAction

/** Opens the organization search. */
data object OrganizationSearchRequest : NavigationAction

/** Opens the phone number entry of a manual sign-up. */
data object NavigateToPhoneNumberEntry : NavigationAction

/** Opens the name entry. */
data object NavigateToNameEntry : NavigationAction

/**
 * Opens the e-mail entry; with [popBackToEmailEntry] the one already on the back stack is shown
 * again instead.
 */
data class NavigateToEmailEntry(val popBackToEmailEntry: Boolean) : NavigationAction

/** The phone code was sent again: the code screen turns its resend button back on. */
data object PhoneCodeResent : NavigationAction

/** The roster did not match the user: the flow shows its blocker. */
data object ShowRosterMatchBlocker : NavigationAction

/** Opens the log-in flow (an existing account). */
data object NavigateToLogin : NavigationAction

/** Opens contact support. */
data object NavigateToContactSupport : NavigationAction

/** The sign-up is done: opens the home screen. */
data object NavigateToHome : NavigationAction

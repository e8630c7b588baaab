package app.onboarding.state

/** Goes back one screen of the claim flow. */
internal data object NavigateBack : NavigationEvent

/** Ends the claim flow. */
internal data object CloseFlow : NavigationEvent

/** Goes back to the email entry screen. */
internal data object NavigateBackToEmailEntry : NavigationEvent

/** Opens the app introduction screen. */
internal data object NavigateToAppIntroduction : NavigationEvent

/** Restarts the app from its launch screen. */
internal data object NavigateToAppLaunch : NavigationEvent

/** Opens contact support. */
internal data object NavigateToContactSupport : NavigationEvent

/** Opens the email entry screen, showing the account's card image when there is one. */
internal data class NavigateToEmailEntry(val certificateImageUrl: String? = null) : NavigationEvent

/** Opens the home screen. */
internal data object NavigateToHome : NavigationEvent

/** Starts the log-in flow. */
internal data object NavigateToLogin : NavigationEvent

/** Starts onboarding from its first screen. */
internal data object NavigateToOnboardingStart : NavigationEvent

/** Starts the update phone flow. */
internal data object NavigateToUpdatePhone : NavigationEvent

/** Opens the support link in a browser. */
internal data object OpenSupportLink : NavigationEvent

/** Opens the "account already active" screen for the claimed account's deep link. */
internal data class NavigateToAccountAlreadyActive(val data: app.parcel7.ParcelableString) : NavigationEvent

package nolocations

import app.onboarding.nolocations.NavigationEvent

/** The user has locations: open the home screen. */
data object NavigateToHome : NavigationEvent
